/*
 * Background step of the bank card lookup. It posts the activity's param map to the bank search
 * URL and returns the response for the handler to cast.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class IdentityRequest implements
		ResultSupplier {
	final IdentityActivity activity;

	IdentityRequest(IdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(this.activity.context).post(
				ApiUrls.getGetSearchBankForYiLianUrl(),
				this.activity.param);
	}
}
