/*
 * Posts the activity's param map to the client push config URL from ApiUrls and returns whatever
 * HttpClientHelper.post yields.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class PushDipinTask implements ResultSupplier {

	final InfosPushDipinSetting activity;
	
	PushDipinTask(InfosPushDipinSetting activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getClientPushConfigUrl(), activity.param);
	}

}
