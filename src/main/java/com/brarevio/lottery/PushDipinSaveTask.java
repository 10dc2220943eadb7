/*
 * Posts a caller-supplied map, not the activity's shared param, to the set client push config URL
 * and returns the raw response.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class PushDipinSaveTask implements ResultSupplier {

	final InfosPushDipinSetting activity;
	/**
	 * The map is held by reference, so entries the caller changes before get() runs are what gets
	 * sent.
	 */
	private final HashMap params;
	
	PushDipinSaveTask(InfosPushDipinSetting activity, HashMap pParams) {
		this.activity = activity;
		params = pParams;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getSetClientPushConfigUrl(), params);
	}

}
