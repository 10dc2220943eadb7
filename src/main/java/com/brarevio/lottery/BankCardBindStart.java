/*
 * Pre-execute step that shows a progress dialog and stores it in pgView, where BankCardBindResult
 * dismisses it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BankCardBindStart implements PreExecuteCallback<String> {

	final BankCardBindClick owner;

	BankCardBindStart(BankCardBindClick owner) {
		this.owner = owner;
	}

	@Override
	public final void onPreExecute() {
		owner.activity.pgView = ProgressDialogUtil.showProgress(owner.activity.context);
	}
}
