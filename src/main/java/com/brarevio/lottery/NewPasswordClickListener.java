/*
 * Reads the trimmed new password into newPassword and calls resetPassword only when it is
 * non-empty; a blank or whitespace-only entry just shows a toast.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class NewPasswordClickListener implements View.OnClickListener {
	final GetBackPasswordActivity owner;

	NewPasswordClickListener(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		owner.newPassword = owner.passwordEdit.getText().toString().trim();
		if (owner.newPassword.length() == 0) {
			AppUtils.showCenterToast(owner.context, "请输入新密码");
		} else {
			owner.resetPassword();
		}
	}
}
