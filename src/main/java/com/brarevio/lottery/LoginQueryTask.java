/*
 * Posts the login parameters to the login URL but stores the response in LoginActivity.pendingText
 * instead of returning it. LoginResultHandler reads that field, and get always returns null.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class LoginQueryTask implements ResultSupplier {
	public final Object get() {
		activity.pendingText = HttpClientHelper.getInstance(activity.context).post(ApiUrls.getLoginUrl(), activity.param);
		Log.e("iws", ApiUrls.getLoginUrl());
		return null;
	}

	final LoginActivity activity;

	LoginQueryTask(LoginActivity activity) {
		this.activity = activity;
	}
}
