/*
 * Shows a progress dialog before the detail request and stores it in
 * LotteryOpenDetailActivity.pgView so the later result step can dismiss it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class OpenDetailLoadingTask implements PreExecuteCallback<String> {
	final LotteryOpenDetailActivity activity;

	OpenDetailLoadingTask(LotteryOpenDetailActivity activity) {
		this.activity = activity;
	}

	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
