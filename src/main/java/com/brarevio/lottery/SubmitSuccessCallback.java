/*
 * Supplier step of the submission: a blocking POST of the activity's param map, so the map must
 * already hold data and orderattach when doAsync runs it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

/**
 * Posts the optimised bets (param "data" and "orderattach") to the bet endpoint.
 */
final class SubmitSuccessCallback implements ResultSupplier {
	final OptimizeActivity activity;

	SubmitSuccessCallback(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getBetUrl(), activity.param);
	}
}
