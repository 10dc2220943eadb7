/*
 * Pre step of the help list load, run on the UI thread before the request; the dialog goes into
 * pgView so the result callback closes that same one.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

/**
 * Shows the progress dialog before the help list loads; NewGuyHelpResultCallback dismisses it.
 */
final class NewGuyHelpShowProgressTask implements PreExecuteCallback<String> {
	final NewGuyHelpActivity activity;

	NewGuyHelpShowProgressTask(NewGuyHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
