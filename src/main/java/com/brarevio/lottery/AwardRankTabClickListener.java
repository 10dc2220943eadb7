/*
 * Switches LotteryAwardRankActivity to the tab whose view tag holds an index from 0 to 2. It ends
 * any header refresh, records the new currentIndex, loads that rank view unless it is already
 * loading, and snaps the scroll layout to the matching screen.
 */
package com.brarevio.lottery;

import android.view.View;

final class AwardRankTabClickListener implements android.view.View.OnClickListener {
	final LotteryAwardRankActivity activity;

	AwardRankTabClickListener(LotteryAwardRankActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {

		if(v.getTag()==null)return;
		
		int ind = Integer.parseInt(v.getTag().toString());
		// Clicking the tab that is already selected returns here, so nothing reloads.
		if (ind == activity.currentIndex)
			return;

		activity.refreshView.onHeaderRefreshComplete();
		activity.currentIndex = ind;

		switch (ind) {
		case 0:
			if (!activity.rankViews[0].isLoading())
				activity.rankViews[0].loadData();
			activity.scrollLayout.snapToScreen(0);
			break;

		case 1:
			if (!activity.rankViews[1].isLoading())
				activity.rankViews[1].loadData();

			activity.scrollLayout.snapToScreen(1);
			break;

		case 2:
			if (!activity.rankViews[2].isLoading())
				activity.rankViews[2].loadData();
			activity.scrollLayout.snapToScreen(2);
			break;
		default:
			break;
		}
	}
}
