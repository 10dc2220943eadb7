package com.alipay.sdk.auth;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Alipay mobile SDK's sign-in (com.alipay.sdk.auth.AlipaySDK), which no registry
 * serves. No Alipay sign-in exists here: the user stays not signed in, so nothing comes back to the
 * redirect URI.
 */
public final class AlipaySDK {
	private AlipaySDK() {
	}

	public static void auth(Activity activity, APAuthInfo info) {
		Log.d("AlipaySDK", "auth " + info + ": not signed in (no sign-in service here)");
	}
}
