/*
 * Handles the JSON reply of the account check on the password recovery screen: it closes the
 * progress dialog, parses the reply with Gson into a BaseDataModel holding a map, and then asks
 * the activity to send a verification code, offers registration in a dialog, or shows the server
 * message.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Map;

final class AccountCheckCallback2 implements ResultCallback {
	final GetBackPasswordActivity owner;

	AccountCheckCallback2(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void onResult(Object result) {
		String jsonString = (String) result;
		// Dismissed before any parsing so the dialog closes on every path, including an empty
		// reply or a thrown exception.
		ProgressDialogUtil.dismissProgress(owner.pgView);
		try {
			if (jsonString.equals("")) {
				AppUtils.showCenterToast(owner.context, owner.context
						.getResources().getString(R.string.NETWORK_DISCONNECT));
			} else {
				AppUtils.debugLog(jsonString);
				BaseDataModel<Map<String, Object>> model = new BaseDataModel<Map<String, Object>>();
				try {
					Type type = new AccountCheckType(this).getType();
					model = owner.gson.fromJson(jsonString, type);
				} catch (JsonSyntaxException e) {
					Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
				}
				if (model == null) {
					AppUtils.showCenterToast(owner.context, "请求检测账号接口异常");
				} else if (model.status == 0) {
					Map<String, Object> map = model.model;
					// A missing isHave key unboxes null and throws; the outer catch only logs it,
					// so no toast appears.
					if ((Boolean) map.get("isHave") == true) {
						owner.sendVerifyCode();
					} else {
						MessageDialog2.showFull(
								owner.context,
								"",
								owner.mobile + "号未在示例平台注册。\n是否注册新账号?",
								"去注册", new RegisterRedirectListener(this),
								null, null, null, false).show();
					}
				} else {
					AppUtils.showCenterToast(owner.context, model.msg);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "GetBackPassword e:" + e);
		}

	}
}
