/*
 * Handles the server reply to a partner login. It closes the progress dialog unless silent, parses
 * the JSON into ShareLogin.loginResult and saves session data from its addition. It then acts on
 * status: 0 stores the user and partner credentials and closes the screen, 102 opens
 * BindMobileActivity with the token, source and mobile, and anything else shows the server
 * message. When not silent, context must be an Activity because it gets finished.
 */
package com.brarevio.lottery.uitl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brarevio.lottery.BindMobileActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class PartnerLoginCallback implements ResultCallback {
	/**
	 * When true, no dialog is dismissed, no screen is closed, and the bind screen is never opened.
	 */
	private final boolean silent;
	private final Context context;
	private final String token;
	private final String from;
	private final String mobile;
	
	PartnerLoginCallback(boolean silent, Context context, String token, String from, String mobile) {
		super();
		this.silent = silent;
		this.context = context;
		this.token = token;
		this.from = from;
		this.mobile = mobile;
	}
	
	@Override
	public final void onResult(Object rstString) {
		final String result = (String) rstString;
			
		if (!this.silent) {
			ProgressDialogUtil.dismissProgress(ShareLogin.progressDialog);
		}
		
		// An empty reply shows the generic login error string.
		if (result.equals("")) {
			AppUtils.showCenterToast(this.context, this.context.getResources().getString(R.string.error_for_login));
		} else {
			try {
				// The type token keeps the generic UserModel parameter, which a plain class
				// literal would lose.
				ShareLogin.loginResult = (BaseDataModel<UserModel>) ShareLogin.gson.fromJson(result, new com.brarevio.lottery.uitl.PartnerLoginTypeToken(this).
          getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "partnerLogin json转换错误 e:" + e);
				// A parse failure leaves loginResult null, which is handled just below with a
				// fixed toast.
				ShareLogin.loginResult = null;
			}
			
			if (ShareLogin.loginResult == null) {
				AppUtils.showCenterToast(this.context, "第三方登陆异常");
			} else {
				// The session token, money and points are saved whenever addition is present,
				// whatever the status.
				if (ShareLogin.loginResult.addition != null) {
					AppUtils.saveSession(ShareLogin.loginResult.addition.token, ShareLogin.loginResult.addition.money,
							ShareLogin.loginResult.addition.points);
					AppUtils.setAdditionInfo(ShareLogin.loginResult.addition);
				}
				
				if (ShareLogin.loginResult.status == 0) {
					CbbApplication.userModel = ShareLogin.loginResult.model;
					
					// The partner token and source are cached in preferences only if the reply
					// carried a user model.
					if (CbbApplication.userModel != null) {
						AppUtils.putPreference(this.context, "cache_otherloginid", this.token);
						AppUtils.putPreference(this.context, "cache_otherloginfrom", this.from);
					}

					// The broadcast goes out on every status-0 reply, even one without a user
					// model.
					AppUtils.sendMsgBroadcast(this.context, "update_justmoney");
					
					if (!this.silent) {
						((Activity) this.context).finish();
					}
				} else if (ShareLogin.loginResult.status == 102 && !this.silent) {
        		// Passes the values this callback was built with; NEW_TASK lets the intent start
        		// from any context.
        		Bundle bundle = new Bundle();
        		bundle.putString("token", token);
        		bundle.putString("from", from);
        		bundle.putString("mobile", mobile);
        		Intent intent = new Intent(context, BindMobileActivity.class);
        		intent.putExtras(bundle);
        		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        		AppUtils.startIntentSafely(context, intent);
        	
        		if (!this.silent) {
        			((Activity) this.context).finish();
        		}
				} else {
					// Reached for any other status, including 102 when silent.
					AppUtils.showCenterToast(this.context, ShareLogin.loginResult.msg);
				}
			}
		}
	}
}
