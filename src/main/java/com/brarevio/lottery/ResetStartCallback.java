/*
 * Runs before the reset request: stores a newly shown progress dialog in pgView, which the result
 * callback dismisses later, and makes topView focusable in touch mode.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ResetStartCallback implements PreExecuteCallback<String> {
	final GetBackPasswordActivity owner;

	ResetStartCallback(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void onPreExecute() {
		owner.pgView = ProgressDialogUtil.showProgress(owner.context);
		owner.topView.setFocusable(true);
		owner.topView.setFocusableInTouchMode(true);
	}
}
