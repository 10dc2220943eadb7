/*
 * Handles the reply to the verification code send: it closes the progress dialog and parses the
 * JSON. On status 0 it disables the button and starts a one-second Timer whose CountdownTask
 * drives the handler's countdown; any failure shows a toast.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Timer;

final class SendCodeCallback implements ResultCallback {
	final GetBackPasswordActivity owner;

	SendCodeCallback(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void onResult(Object result) {
		String jsonString = (String) result;
		ProgressDialogUtil.dismissProgress(owner.pgView);
		try {
			if (jsonString.equals("")) {
				AppUtils.showCenterToast(owner.context, owner.context
						.getResources().getString(R.string.NETWORK_DISCONNECT));
			} else {
				AppUtils.debugLog(jsonString);
				BaseDataModel<Map<String, Object>> model = new BaseDataModel<Map<String, Object>>();
				try {
					Type type = new SendCodeType(this).getType();
					model = owner.gson.fromJson(jsonString, type);
				} catch (JsonSyntaxException e) {
					Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
					model = null;
				}
				if (model == null) {
					AppUtils.showCenterToast(owner.context, "请求检测账号接口异常");
				} else if (model.status == 0) {
					owner.nextButton.setEnabled(false);
					// Each success puts a new Timer in this field; CountdownHandler cancels the
					// one stored here when the count runs out.
					owner.countdownTimer = new Timer();
					owner.countdownTimer.schedule(
							new CountdownTask(this), 0, 1000);
					AppUtils.showCenterToast(owner.context, "验证码发送成功！");
				} else {
					AppUtils.showCenterToast(owner.context, model.msg);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "GetBackPassword e:" + e);
		}

	}
}
