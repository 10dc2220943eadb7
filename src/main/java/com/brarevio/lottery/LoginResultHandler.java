/*
 * Handles the login reply held in LoginActivity.pendingText and ignores the callback argument. It
 * dismisses progress, reports an empty reply as no network, parses the JSON into userData and
 * stores any addition session data. Status 0 completes the login, and 112 offers to register the
 * unknown user name. Status 111 shakes the account field and shows the server message in a dialog
 * that closes the screen; any other status is toasted.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class LoginResultHandler implements ResultCallback {
	final LoginActivity activity;

	LoginResultHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public final void onResult(Object obj) {
		ProgressDialogUtil.dismissProgress(activity.pgView);
		// This check depends on LoginQueryTask having filled pendingText before this callback
		// runs.
		if (activity.pendingText.equals("")) {
			AppUtils.showCenterToast(
					activity.context,
					activity.context.getResources().getString(
							R.string.NETWORK_UNAVAILABLE));
			return;
		}
		try {
			activity.userData = (BaseDataModel<UserModel>) activity.gson
					.fromJson(activity.pendingText,
							(new LoginResultType(this)).getType());
		} catch (JsonSyntaxException e) {
			Log.e("iws", (new StringBuilder("Login json转换错误 e:")).append(e)
					.toString());
			activity.userData = null;
		}
		if (activity.userData == null) {
			AppUtils.showCenterToast(activity.context, "登陆异常");
			return;
		}
		if (activity.userData.addition != null) {
			AppUtils.saveSession(activity.userData.addition.token,
					activity.userData.addition.money,
					activity.userData.addition.points);
			AppUtils.setAdditionInfo(activity.userData.addition);
		}
		if (activity.userData.status == 0) { // 成功
			// The parsed user becomes the app-wide CbbApplication.userModel; the remember-password
			// preferences are written or removed only when that user is non-null.
			CbbApplication.userModel = activity.userData.model;
			if (CbbApplication.userModel != null) {
				if (activity.rememberCheckBox.isChecked()) {
					// 记住密码
					AppUtils.putPreference(activity.context, "cache_mobilenum",
							activity.userName);
					AppUtils.putPreference(activity.context, "cache_password",
							activity.password);
				} else {
					// 否则清空掉已有的用户数据
					AppUtils.removePreference(activity.context,
							"cache_mobilenum");
					AppUtils.removePreference(activity.context,
							"cache_password");
				}
			}
			AppUtils.sendMsgBroadcast(activity.context, "update_userinfo");
			AppUtils.sendMsgBroadcast(activity.context, "into_usercenter");

			// After the broadcasts, the push service is started and the push client id uploaded.
			// Result code 1000002 with needLoadData set to 1 is then handed back to the caller
			// before the screen finishes.
			CbbApplication.startPushService();

			AppUtils.uploadPushClientId(activity.context);
			Intent intent = new Intent();
			intent.putExtra("needLoadData", 1);
			activity.setResult(1000002, intent);
			activity.finish();

		} else if (activity.userData.status == 112) {
			// The dialog's button opens RegisterActivity prefilled with the typed user name.
			MessageDialog2 dialog = MessageDialog2.showFull(
					activity.context,
					"",
					(new StringBuilder(String.valueOf(activity.userName)))
							.append("未在彩88注册\n是否注册新账号?").toString(), "去注册",
					new RegisterDialogListener(this), null, null, null, false);
			dialog.show();
		} else if (activity.userData.status == 111) {

			// 账号区域晃动一下
			Animation shakeAnim = AnimationUtils.loadAnimation(activity.context,
					R.anim.shake_x);
			activity.mobileLayout.startAnimation(shakeAnim);

			MessageDialog2 dialog2 = MessageDialog2.show(activity.context,
					"提示", activity.userData.msg, new LoginFinishListener(this));
			dialog2.show();
		} else {
			AppUtils.showCenterToast(activity.context, activity.userData.msg);
		}
	}
}
