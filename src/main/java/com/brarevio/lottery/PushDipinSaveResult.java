/*
 * Completion callback for saving the push config that only logs the raw response; it dismisses no
 * dialog and checks no status.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;

final class PushDipinSaveResult implements ResultCallback {
	
	final InfosPushDipinSetting activity;
	
	PushDipinSaveResult(InfosPushDipinSetting activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object pCallbackValue) {
		Log.e("iws", "SetClientPushConfig pCallbackValue " + (String) pCallbackValue);
	}
}
