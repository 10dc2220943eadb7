/*
 * Result callback for the optimised order reply, run on the UI thread. It closes the dialog,
 * parses the reply into a list of BetResultModel items, applies any session data, and then
 * branches on status: success, low balance, identity required, or any other failure.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Handles the reply to the optimised order. On success the buy screen gets result 101 and this
 * screen closes; a low balance opens the recharge flow.
 */
final class SubmitErrorCallback implements ResultCallback {
	final OptimizeActivity activity;

	SubmitErrorCallback(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		String json = (String) result;
		ProgressDialogUtil.dismissProgress(activity.pgView);
		// A blank reply counts as a network error, and nothing is parsed.
		if (TextUtil.isBlank(json)) {
			AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.netError));
			return;
		}
		try {
			activity.resultData = activity.gson.fromJson(json, new TypeToken<BaseDataModel<ArrayList<BetResultModel>>>() {}.getType());
		} catch (JsonSyntaxException e) {
			Log.e("iws", "optimize bet json e:" + e);
			// Reset so that the result of an earlier submission cannot pass the null check.
			activity.resultData = null;
		}
		if (activity.resultData == null) {
			AppUtils.showCenterToast(activity.context, "投注异常");
			return;
		}
		// Session data is saved, stored and broadcast before the status branch, so the balance
		// shown stays current even when the order fails.
		if (activity.resultData.addition != null) {
			AppUtils.saveSession(activity.resultData.addition.token, activity.resultData.addition.money, activity.resultData.addition.points);
			AppUtils.setAdditionInfo(activity.resultData.addition);
			AppUtils.sendMsgBroadcast(activity.context, "update_userinfo");
		}
		if (activity.resultData.status == 0) {
			// A null model counts as full success. Any item with a non-zero retcode marks the
			// order as partial; for example, retcodes 0, 0, 3 show the partial message.
			boolean allSuccess = true;
			if (activity.resultData.model != null) {
				for (BetResultModel item : activity.resultData.model) {
					if (item.retcode != 0) {
						allSuccess = false;
						break;
					}
				}
			}
			AppUtils.showCenterToast(activity.context, allSuccess ? "支付成功，祝您中大奖！" : "部分订单投注失败，请到个人中心查看投注记录");
			AppUtils.sendMsgBroadcast(activity.context, "update_usermoney");
			// Full and partial success both set result 101 and close the screen.
			activity.setResult(101);
			activity.finish();
		} else if (activity.resultData.status == 104) {
			AppUtils.showCenterToast(activity.context, "余额不足,请先充值");
			AppUtils.refreshUserAndOpenRecharge(activity);
		} else if (activity.resultData.status == 106) {
			// Status 106 opens IdentityActivity with type 0, the same extra the user info screen's
			// add-identity row sends.
			Bundle bundle = new Bundle();
			bundle.putInt("type", 0);
			AppUtils.startActivity(activity.context, IdentityActivity.class, bundle);
		} else {
			// Any other status puts the server's message inside the failure toast.
			AppUtils.showCenterToast(activity.context, "投注失败(" + activity.resultData.msg + ")");
		}
	}
}
