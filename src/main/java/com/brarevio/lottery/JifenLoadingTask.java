/*
 * Shows a progress dialog before the gift-list request and stores it in JifenActivity.pgView,
 * where JifenResultHandler dismisses it once the reply arrives.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class JifenLoadingTask implements PreExecuteCallback<String> {
	final JifenActivity activity;

	JifenLoadingTask(JifenActivity activity) {
		this.activity = activity;
	}

	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
