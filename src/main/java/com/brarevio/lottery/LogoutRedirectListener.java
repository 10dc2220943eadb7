/*
 * Dialog button handler run after a password reset: it clears the global session in CbbApplication
 * and the cached login preferences, sends broadcasts, calls startPushService, finishes the
 * recovery activity and opens MainActivity.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.uitl.AppUtils;

final class LogoutRedirectListener implements DialogInterface.OnClickListener {
	final SubmitPasswordCallback owner;

	LogoutRedirectListener(SubmitPasswordCallback callback) {
		owner = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Token, balance, points and userModel are reset together, so none of the old session's
		// values stay in these globals.
		CbbApplication.token = "";
		CbbApplication.balance = 0;
		CbbApplication.points = 0;
		CbbApplication.userModel = new UserModel();
		AppUtils.removePreference(owner.owner.context, "cache_password");
		AppUtils.removePreference(owner.owner.context, "cache_otherloginid");
		AppUtils.removePreference(owner.owner.context, "cache_otherloginfrom");
		AppUtils.sendMsgBroadcast(owner.owner.context,
				"usercenter_initrecordstatus");
		AppUtils.sendMsgBroadcast(owner.owner.context, "into_buyhall");
		CbbApplication.startPushService();
		owner.owner.finish();
		AppUtils.sendMsgBroadcast(owner.owner.context, "into_usercenter");
		AppUtils.startActivity(owner.owner.context, MainActivity.class, null);
	}
}
