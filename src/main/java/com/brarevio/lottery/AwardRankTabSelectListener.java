/*
 * Keeps the activity in step when a tab is selected by index. It ends any header refresh, stores
 * the index and highlights that tab, then loads the matching rank view unless it is already
 * loading.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.SelectionListener;

final class AwardRankTabSelectListener implements SelectionListener {

	AwardRankTabSelectListener(LotteryAwardRankActivity activity) {
		this.activity = activity;
	}

	public final void onItemSelected(int CruIndex) {
		activity.refreshView.onHeaderRefreshComplete();
		activity.currentIndex = CruIndex;
		activity.tabView.setSelected(activity.currentIndex);

		if (!activity.rankViews[activity.currentIndex].isLoading()) {
			activity.rankViews[activity.currentIndex].loadData();
		}
	}
	
	final LotteryAwardRankActivity activity;
}
