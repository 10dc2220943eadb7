package com.alipay.sdk.auth;

/**
 * Stand-in for the Alipay mobile SDK's sign-in request (com.alipay.sdk.auth.APAuthInfo), which no
 * registry serves: the app id, product id, redirect URI and partner id of a sign-in.
 */
public class APAuthInfo {
	private final String appId;
	private final String productId;
	private final String redirectUri;
	private final String pid;

	public APAuthInfo(String appId, String productId, String redirectUri, String pid) {
		this.appId = appId;
		this.productId = productId;
		this.redirectUri = redirectUri;
		this.pid = pid;
	}

	/** Where the SDK sends the sign-in's result (resultCode, authCode, openid as query parameters). */
	public String getRedirectUri() {
		return redirectUri;
	}

	@Override
	public String toString() {
		return "APAuthInfo{appId=" + appId + ", productId=" + productId + ", redirectUri=" + redirectUri + ", pid=" + pid + "}";
	}
}
