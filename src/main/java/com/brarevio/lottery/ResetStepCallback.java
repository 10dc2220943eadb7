/*
 * Handles the reply that moves password recovery to its last step: after closing the progress
 * dialog it parses the JSON with Gson, and on status 0 retitles the top bar, shows the mobile in
 * hintText and swaps the first two step layouts for the third.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Map;

final class ResetStepCallback implements ResultCallback {
	final GetBackPasswordActivity owner;

	ResetStepCallback(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void onResult(Object result) {
		String jsonString = (String) result;
		ProgressDialogUtil.dismissProgress(owner.pgView);
		try {
			// An empty string from the request is treated as a network failure.
			if (jsonString.equals("")) {
				AppUtils.showCenterToast(owner.context, owner.context
						.getResources().getString(R.string.NETWORK_DISCONNECT));
			} else {
				AppUtils.debugLog(jsonString);
				BaseDataModel<Map<String, Object>> model = new BaseDataModel<Map<String, Object>>();
				try {
					Type type = new ResetStepType(this).getType();
					model = owner.gson.fromJson(jsonString, type);
				} catch (JsonSyntaxException e) {
					Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
					// Nulling the model on a parse error sends it to the generic error toast below
					// instead of reading fields of the placeholder instance.
					model = null;
				}
				if (model == null) {
					AppUtils.showCenterToast(owner.context, "请求检测账号接口异常");
				} else if (model.status == 0) {
					owner.topView.setTitle("设置密码");
					owner.hintText.setText(owner.mobile);
					owner.stepOneLayout.setVisibility(View.GONE);
					owner.stepTwoLayout.setVisibility(View.GONE);
					owner.stepThreeLayout.setVisibility(View.VISIBLE);
				} else {
					AppUtils.showCenterToast(owner.context, model.msg);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "GetBackPassword e:" + e);
		}

	}
}
