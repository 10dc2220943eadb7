/*
 * Runs before the identity confirm request. It shows a progress dialog and keeps it in the
 * activity's pgView, where the result handler can dismiss it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class IdentityConfirmPreTask implements
		PreExecuteCallback<String> {
	final IdentityConfirmListener parent;

	IdentityConfirmPreTask(
			IdentityConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onPreExecute() {
		this.parent.activity.pgView = ProgressDialogUtil
				.showProgress(this.parent.activity.context);
	}
}
