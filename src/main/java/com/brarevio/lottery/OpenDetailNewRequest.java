/*
 * Produces the detail reply by posting activity.param to the details action URL through the shared
 * HTTP client. OpenDetailNewResponseHandler reads such a result as a String, with an empty string
 * treated as a network failure.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class OpenDetailNewRequest implements ResultSupplier
{

	final LotteryOpenDetailNewActivity activity;

	OpenDetailNewRequest(LotteryOpenDetailNewActivity lotteryopendetailnewactivity)
	{
		super();
		activity = lotteryopendetailnewactivity;
	}

	@Override
	public final Object get()
	{
		ApiUrls.getGetDetailsActionUrl();
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetDetailsActionUrl(), activity.param);
	}
}
