/*
 * Shows a progress dialog before the login request and keeps it in LoginActivity.pgView so
 * LoginResultHandler can dismiss it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class LoginLoadingTask implements PreExecuteCallback<Void> {
	final LoginActivity activity;

	LoginLoadingTask(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
