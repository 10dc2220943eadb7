/*
 * Supplier of an async login that runs on a worker thread. It makes two blocking Alipay OpenAPI
 * calls in order: first the OAuth token exchange, then the user info share call authorised with
 * that token. It folds the outcome into one string for the result callback.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.request.AlipayUserUserinfoShareRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.alipay.api.response.AlipayUserUserinfoShareResponse;
import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.AlipayClientImpl;

/**
 * Trades the Alipay auth code for an access token, then reads the user's id and mobile with it.
 * The result is "userId" or "userId:mobile", the form ShareLogin.loginWithPartnerToken splits; it
 * is null when there is no code or either call fails.
 */
final class AlipayLoginTask implements ResultSupplier {
	final AliLoginActivity activity;
	private final String authCode;

	AlipayLoginTask(AliLoginActivity activity, String authCode) {
		this.activity = activity;
		this.authCode = authCode;
	}

	@Override
	public final Object get() {
		// A missing or empty code returns before any client is built, so no request is sent.
		if (authCode == null || authCode.equals("")) {
			return null;
		}
		// Same placeholder app id as uitl/AlipayAuthHelper.
		AlipayClientImpl client = new AlipayClientImpl("https://openapi.alipay.com/gateway.do", "YOUR_APP_ID", "YOUR_PRIVATE_KEY");
		try {
			AlipaySystemOauthTokenRequest tokenRequest = new AlipaySystemOauthTokenRequest();
			tokenRequest.setCode(authCode);
			tokenRequest.setGrantType("authorization_code");
			AlipaySystemOauthTokenResponse tokenResponse = client.execute(tokenRequest);
			// Without an access token the second call cannot be authorised, so the whole login
			// fails here.
			if (tokenResponse == null || tokenResponse.getAccessToken() == null) {
				return null;
			}
			AlipayUserUserinfoShareResponse userResponse = client.execute(new AlipayUserUserinfoShareRequest(),
					tokenResponse.getAccessToken());
			if (userResponse == null || userResponse.getUserId() == null) {
				// If user info is missing, the result falls back to the id carried by the token
				// response, which may itself be null.
				return tokenResponse.getAlipayUserId();
			}
			// An empty mobile gives the bare id, so no trailing colon reaches the splitter; for
			// example, id U1 with mobile M1 gives "U1:M1".
			if (userResponse.getMobile() == null || userResponse.getMobile().equals("")) {
				return userResponse.getUserId();
			}
			return userResponse.getUserId() + ":" + userResponse.getMobile();
		} catch (AlipayApiException e) {
			Log.e("iws", "AlipayLogin e:" + e);
			return null;
		}
	}
}
