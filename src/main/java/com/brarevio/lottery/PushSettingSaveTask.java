/*
 * Posts a caller-supplied map, not the activity's shared param, to the set push message config URL
 * and returns the raw response.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class PushSettingSaveTask implements ResultSupplier {

	final InfosPushSettingNew activity;

	/**
	 * Held by reference, so changes the caller makes before get() runs are included in the
	 * request.
	 */
	private final HashMap params;
	
	PushSettingSaveTask(InfosPushSettingNew activity, HashMap pParams) {
		this.activity = activity;
		params = pParams;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getSetPushMessageConfigUrl(), params);
	}

}
