/*
 * Reloads the rank view of the currently shown tab when a finish event fires; a currentIndex
 * outside 0 to 2 does nothing.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.FinishListener;

final class AwardRankRefreshListener implements FinishListener {

	final LotteryAwardRankActivity activity;
	
	AwardRankRefreshListener(LotteryAwardRankActivity activity) {
		this.activity = activity;
	}

	public final void onFinish() {
		if (activity.currentIndex == 0) {
			activity.rankViews[0].reload();
		} else if (activity.currentIndex == 1) {
			activity.rankViews[1].reload();
		} else if (activity.currentIndex == 2) {
			activity.rankViews[2].reload();
		}
	}
}
