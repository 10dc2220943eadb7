/*
 * Handles the bind response by dismissing the progress dialog, parsing the JSON into the
 * activity's dataModel and branching on status. An empty response or a failed parse ends in a
 * toast. A non-null addition passes token, money and points to AppUtils.saveSession whatever the
 * status. Status 0 toasts success, broadcasts update_userinfo and update_banks, sets result code 1
 * and finishes, first opening ReturnChargeActivity when fromPage names it. Any other status toasts
 * the server's msg.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class BankCardBindResult implements ResultCallback {
	
	final BankCardBindClick owner;
	
	BankCardBindResult(BankCardBindClick owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(Object pCallbackValue) {
		// The supplier's result must be a String, or this cast throws before the dialog is
		// dismissed.
		String rs = (String) pCallbackValue;
		ProgressDialogUtil.dismissProgress(owner.activity.pgView);
		
		if (rs.equals("")) {
			AppUtils.showCenterToast(owner.activity.context, owner.activity.context.getResources().getString(R.string.no_msg_obj));
		} else {
			// the response carries the session token, so only its length is logged
			Log.e("iws", "rs length:" + rs.length());
			try {
				// A parse failure is logged and sets dataModel to null.
				owner.activity.dataModel = owner.activity.gson.fromJson(rs, new BankCardBindResultType(this).getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "Identity2 json转换错误 e:" + e);
				owner.activity.dataModel = null;
			}

			if (owner.activity.dataModel == null) {
				AppUtils.showCenterToast(owner.activity.context, "绑定银行卡异常");

			} else {
				if (owner.activity.dataModel.addition != null) {
					AppUtils.saveSession(owner.activity.dataModel.addition.token, owner.activity.dataModel.addition.money,
							owner.activity.dataModel.addition.points);
				}
				if (owner.activity.dataModel.status == 0) {
					AppUtils.showCenterToast(owner.activity.context, "绑定银行卡成功");
					AppUtils.sendMsgBroadcast(owner.activity.context, "update_userinfo");
					AppUtils.sendMsgBroadcast(owner.activity.context, "update_banks");

					// Only the success path sets result code 1, so the launching screen can tell a
					// completed bind from a cancelled one.
					owner.activity.setResult(1);
					
					if (owner.activity.fromPage != null) {
						// fromPage must be in Class.toString() form, e.g. "class
						// com.brarevio.lottery.ReturnChargeActivity".
						if(owner.activity.fromPage.equals(ReturnChargeActivity.class.toString())) {
							AppUtils.startActivity(owner.activity.context, ReturnChargeActivity.class, null);
						}
					}
					
					owner.activity.finish();
				} else {
					AppUtils.showCenterToast(owner.activity.context, owner.activity.dataModel.msg);
				}
			}

		}
	}
}
