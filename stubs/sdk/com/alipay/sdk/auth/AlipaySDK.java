package com.alipay.sdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the Alipay mobile SDK's sign-in (com.alipay.sdk.auth.AlipaySDK), which no registry
 * serves. No Alipay sign-in exists here: the SDK's page says so and, as the real SDK does when the user
 * does not sign in, opens the sign-in's redirect URI with resultCode=6001 (cancelled) and no authCode.
 */
public final class AlipaySDK {
	/** The SDK's result code for a sign-in the user did not complete. */
	public static final String RESULT_CANCELLED = "6001";

	private AlipaySDK() {
	}

	public static void auth(Activity activity, APAuthInfo info) {
		Log.d("AlipaySDK", "auth " + info + ": cancelled (no sign-in service here)");
		Toast.makeText(activity, "支付宝授权未完成：此处无支付宝登录服务", Toast.LENGTH_SHORT).show();
		Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getRedirectUri() + "?resultCode=" + RESULT_CANCELLED));
		redirect.addCategory(Intent.CATEGORY_BROWSABLE);
		activity.startActivity(redirect);
	}
}
