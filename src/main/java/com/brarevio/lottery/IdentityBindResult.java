/*
 * Handles the identity bind response by dismissing the progress dialog, parsing the JSON into
 * dataModel and branching on status. Empty text or a failed parse ends in a toast. A non-null
 * addition is passed to AppUtils.saveSession before status is checked. On status 0 the user is
 * marked as identified, name and idNumber are stored through AppUtils.setIdentity and
 * update_userinfo is broadcast. The activity's type then decides whether the screen closes or
 * stays open, and any other status toasts the server's msg.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class IdentityBindResult implements ResultCallback {

	final IdentityConfirmListener owner;
	
	IdentityBindResult(IdentityConfirmListener owner) {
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
				owner.activity.dataModel = owner.activity.gson.fromJson(rs,  new IdentityBindResultType(this).getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "Identity json转换错误 e:" + e);
				owner.activity.dataModel = null;
			}

			if (owner.activity.dataModel == null) {
				AppUtils.showCenterToast(owner.activity.context, "绑定身份证异常");

			} else {
				if (owner.activity.dataModel.addition != null) {
					AppUtils.saveSession(owner.activity.dataModel.addition.token, owner.activity.dataModel.addition.money,
							owner.activity.dataModel.addition.points);
				}
				if (owner.activity.dataModel.status == 0) {
					AppUtils.showCenterToast(owner.activity.context, "绑定身份证成功");
					// identity is set to 1 on the static userModel right away, so code reading
					// CbbApplication.userModel sees the bound state without a new user detail
					// request.
					CbbApplication.userModel.identity = 1;
					AppUtils.setIdentity(owner.activity.name, owner.activity.idNumber);
					AppUtils.sendMsgBroadcast(owner.activity.context, "update_userinfo");

					// With type 0 the screen sets result code 1 and finishes, opening
					// ReturnChargeActivity first when fromPage matches; any other type keeps the
					// screen open, relabels nextButton and sets mode to 1.
					if (owner.activity.type == 0) {
						owner.activity.setResult(1);
						
						if (owner.activity.fromPage != null) {
							// fromPage is compared with Class.toString() text, e.g. "class
							// com.brarevio.lottery.ReturnChargeActivity", so callers must pass it in
							// that form.
							if(owner.activity.fromPage.equals(ReturnChargeActivity.class.toString())) {
								AppUtils.startActivity(owner.activity.context, ReturnChargeActivity.class, null);
							}
						}
						
						owner.activity.finish();
					} else {
						owner.activity.nextButton.setText("下一步");
						owner.activity.mode = 1;
					}
				} else {
					AppUtils.showCenterToast(owner.activity.context, owner.activity.dataModel.msg);
				}

			}

		}
	}
}
