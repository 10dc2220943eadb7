/*
 * Pre step of the order submission. It runs on the UI thread before the post and stores the dialog
 * in pgView so the result callback can close it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

/**
 * Runs before the optimised order is posted: a progress dialog the user cannot cancel.
 */
final class SubmitRequest implements PreExecuteCallback<String> {
	final OptimizeActivity activity;

	SubmitRequest(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showUncancelableProgress(activity.context);
	}
}
