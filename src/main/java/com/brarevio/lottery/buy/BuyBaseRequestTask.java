/*
 * Supplies a request result by posting the stored parameter map to the game URL through the shared
 * HTTP helper. Each call of get sends a new post and returns the helper's result.
 */
package com.brarevio.lottery.buy;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BuyBaseRequestTask implements ResultSupplier {
	final BuyBaseActivity activity;
	private final HashMap requestParams;

	BuyBaseRequestTask(BuyBaseActivity activity, HashMap requestParams) {
		this.activity = activity;
		this.requestParams = requestParams;
	}

	@Override
	public Object get() {
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGameUrl(), requestParams);
	}
}
