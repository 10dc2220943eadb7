/*
 * Runs before the start request is posted. It shows a progress dialog the user cannot cancel and
 * keeps it in pgView for HemaiStartResultHandler to dismiss.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class HemaiStartPreTask implements
		PreExecuteCallback<String> {
	final HemaiStartActivity activity;

	HemaiStartPreTask(HemaiStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil
				.showUncancelableProgress(activity.context);
	}
}
