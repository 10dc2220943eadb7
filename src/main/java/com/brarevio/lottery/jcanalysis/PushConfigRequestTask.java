/*
 * Sends the stored parameters by POST to ApiUrls.getSetPushMessageConfigUrl(), using the
 * HttpClientHelper for the activity's context, and returns the result of post.
 */
package com.brarevio.lottery.jcanalysis;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class PushConfigRequestTask implements ResultSupplier
{
	private final HashMap params;
	final JcBifenzhiboActivity activity;
	PushConfigRequestTask(JcBifenzhiboActivity activity, HashMap hashmap)
	{
		this.activity = activity;
		params = hashmap;
	}

	@Override
	public final Object get()
	{
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getSetPushMessageConfigUrl(),params);
	}
}
