/*
 * On a start event, dismisses the activity's progress dialog and ends the header refresh, so both
 * loading indicators are cleared together.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class AwardRankReloadListener implements StartListener {
	final LotteryAwardRankActivity activity;

	AwardRankReloadListener(LotteryAwardRankActivity activity) {
		this.activity = activity;
	}

	public final void onStart() {
		ProgressDialogUtil.dismissProgress(activity.pgView);
		activity.refreshView.onHeaderRefreshComplete();
	}
}
