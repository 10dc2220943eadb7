/*
 * Posts activity.param, as set by the activity, to the list URL through the shared HTTP client and
 * returns the reply. OpenHistoryResponseHandler reads that reply as a String.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class OpenHistoryRequest implements ResultSupplier
{

	final LotteryOpenHistoryActivity activity;

	OpenHistoryRequest(LotteryOpenHistoryActivity lotteryopenhistoryactivity)
	{
		super();
		activity = lotteryopenhistoryactivity;
	}

	@Override
	public final Object get()
	{
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetListUrl(), activity.param);
	}
}
