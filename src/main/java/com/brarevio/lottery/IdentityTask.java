/*
 * Posts the activity's param map to the user detail URL from ApiUrls and returns whatever
 * HttpClientHelper.post yields.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class IdentityTask implements ResultSupplier{

	final IdentityActivity activity;
	
	IdentityTask(IdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetUserDetailUrl(), activity.param);
	}

}
