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
		if (ind == activity.currentIndex)
			return;

		activity.refreshView.finishRefresh();
		activity.currentIndex = ind;

		switch (ind) {
		case 0:
			if (!activity.rankViews[0].isLoaded())
				activity.rankViews[0].loadData();
			activity.scrollLayout.scrollToScreen(0);
			break;

		case 1:
			if (!activity.rankViews[1].isLoaded())
				activity.rankViews[1].loadData();

			activity.scrollLayout.scrollToScreen(1);
			break;

		case 2:
			if (!activity.rankViews[2].isLoaded())
				activity.rankViews[2].loadData();
			activity.scrollLayout.scrollToScreen(2);
			break;
		default:
			break;
		}
	}
}
