/*
 * Shows a progress dialog before an IdentityActivity request and keeps it in pgView, so a handler
 * such as IdentityBankCardHandler can dismiss it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class IdentityPreTask implements
		PreExecuteCallback<String> {
	final IdentityActivity activity;

	IdentityPreTask(IdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		this.activity.pgView = ProgressDialogUtil
				.showProgress(this.activity.context);
	}
}
