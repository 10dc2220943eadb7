/*
 * Sends the stored parameter map by POST to the URL from ApiUrls.getPushMessageConfigUrl(), using
 * the HttpClientHelper instance for the activity's context, and returns whatever post gives back.
 */
package com.brarevio.lottery.jcanalysis;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class AttentionRequestTask implements ResultSupplier
{
	/**
	 * The caller's map is stored as given and passed to post unchanged.
	 */
	private final HashMap params;
	final JcBifenzhiboActivity activity;
	AttentionRequestTask(JcBifenzhiboActivity activity, HashMap hashmap)
	{
		this.activity = activity;
		params = hashmap;
	}

	@Override
	public final Object get()
	{
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getPushMessageConfigUrl(),params);
	}
}
