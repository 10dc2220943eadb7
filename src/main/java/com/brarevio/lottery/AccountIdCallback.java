/*
 * Handles the reply that carries a request id: after closing the progress dialog it parses the
 * JSON into a BaseDataModel map, stores a positive id as a whole-number string in requestId and
 * calls submitRequest with it. An empty reply, a null model, a non-positive id and a non-zero
 * status each end in a toast.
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

final class AccountIdCallback implements ResultCallback {
	final GetBackPasswordActivity owner;

	AccountIdCallback(GetBackPasswordActivity activity) {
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
					Type type = new AccountIdType(this).getType();
					model = owner.gson.fromJson(jsonString, type);
				} catch (JsonSyntaxException e) {
					Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
				}
				if (model == null) {
					AppUtils.showCenterToast(owner.context, "请求检测账号接口异常");
				} else if (model.status == 0) {
					Map<String, Object> map = model.model;
					// Gson reads JSON numbers inside an Object map as Double, hence the cast; a
					// missing id unboxes null at the comparison, and the outer catch only logs it.
					Double id = (Double) map.get("id");
					if (id > 0) {
						// Example: id 1024.0 gives longValue 1024 and the string "1024".
						String idStr = String.valueOf(id.longValue());
						// Drops any fraction from the string form, so the id stays whole digits.
						if (idStr.contains(".")) {
							idStr = idStr
									.substring(0, idStr.indexOf("."));
						}
						owner.requestId = idStr;
						owner.submitRequest(owner.requestId);
					} else {
						AppUtils.showCenterToast(owner.context, "请求检测账号接口异常");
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
