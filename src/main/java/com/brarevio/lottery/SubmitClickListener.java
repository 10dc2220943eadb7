/*
 * Validates the verification step in order before calling submitVerifyCode: an 11-character
 * mobile, a non-empty requestId and a non-empty trimmed code. The first failed check shows its
 * toast and stops.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class SubmitClickListener implements View.OnClickListener {
	final GetBackPasswordActivity owner;

	SubmitClickListener(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		owner.mobile = owner.phoneEdit.getText().toString().trim();
		if (owner.mobile.length() != 11) {
			AppUtils.showCenterToast(owner.context, "请输入手机号");
		} else {
			// AccountIdCallback sets requestId when a positive id arrives; an empty value stops
			// here.
			if (owner.requestId.length() == 0) {
				AppUtils.showCenterToast(owner.context, "请先获取短信验证码");
			} else {
				owner.verifyCode = owner.codeEdit.getText().toString().trim();
				if (owner.verifyCode.length() == 0) {
					AppUtils.showCenterToast(owner.context, "请输入验证码");
				} else {
					owner.submitVerifyCode();
				}
			}
		}
	}
}
