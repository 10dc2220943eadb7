/*
 * Fetches the detail data by posting LotteryOpenDetailActivity.param to the details URL through
 * the shared HttpClientHelper. It returns the response to the async result step.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class OpenDetailQueryTask implements ResultSupplier {
	final LotteryOpenDetailActivity activity;
	
	OpenDetailQueryTask(LotteryOpenDetailActivity activity) {
		this.activity = activity;
	}

	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetDetailsUrl(), activity.param);
	}
}
