/*
 * Handles the reply to the final password submission: after closing the progress dialog it parses
 * the JSON. On status 0 it stores the mobile under cache_mobilenum, drops cache_password and shows
 * a dialog whose confirm runs LogoutRedirectListener; other outcomes show a toast.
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

final class SubmitPasswordCallback implements ResultCallback {
	final GetBackPasswordActivity owner;

	SubmitPasswordCallback(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void onResult(Object result) {
		String jsonString = (String) result;
		ProgressDialogUtil.dismissProgress(owner.pgView);
		try {
			// An empty reply string is reported with the network-disconnect message.
			if (jsonString.equals("")) {
				AppUtils.showCenterToast(owner.context, owner.context
						.getResources().getString(R.string.NETWORK_DISCONNECT));
			} else {
				AppUtils.debugLog(jsonString);
				BaseDataModel<Map<String, Object>> model = new BaseDataModel<Map<String, Object>>();
				try {
					Type type = new SubmitPasswordType(this).getType();
					model = owner.gson.fromJson(jsonString, type);
				} catch (JsonSyntaxException e) {
					Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
					// Setting model to null on a parse error routes it to the generic toast rather
					// than to the status checks.
					model = null;
				}
				if (model == null) {
					AppUtils.showCenterToast(owner.context, "请求检测账号接口异常");
				} else if (model.status == 0) {
					AppUtils.putPreference(owner.context, "cache_mobilenum",
							owner.mobile);
					// Removing cache_password here, and again in LogoutRedirectListener, leaves no
					// saved password after the reset.
					AppUtils.removePreference(owner.context, "cache_password");
					MessageDialog2.showFull(owner.context, "", "密码设置成功， " +
							"去登录", "确定", new LogoutRedirectListener(this),
							"", null, null, false).show();
				} else {
					AppUtils.showCenterToast(owner.context, model.msg);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "GetBackPassword e:" + e);
		}
	}
}
