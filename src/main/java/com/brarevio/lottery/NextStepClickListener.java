/*
 * Stores the trimmed phone field in mobile and calls checkMobile only when it has exactly 11
 * characters; any other length shows a toast and stops.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class NextStepClickListener implements View.OnClickListener {
	final GetBackPasswordActivity owner;

	NextStepClickListener(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		owner.mobile = owner.phoneEdit.getText().toString().trim();
		if (owner.mobile.length() != 11) {
			AppUtils.showCenterToast(owner.context, "请输入手机号");
		} else {
			owner.checkMobile();
		}
	}
}
