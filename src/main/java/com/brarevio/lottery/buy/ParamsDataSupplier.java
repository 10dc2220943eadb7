/*
 * Supplies a request result by posting the stored parameters to the cold/hot code URL through
 * HttpClientHelper and returning whatever post gives back.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class ParamsDataSupplier implements ResultSupplier {
	final BuyBaseActivity activity;
	private final HashMap params;
	
	ParamsDataSupplier(BuyBaseActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getColdHotCodeUrl(),
				params);
	}
}
