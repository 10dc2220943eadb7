/*
 * Switches the activity's content area to the page whose index is stored in the clicked view's
 * tag.
 */
package com.brarevio.lottery.leauge;

import android.view.View;

final class LeagueTabClickListener implements android.view.View.OnClickListener {

	@Override
	public final void onClick(View view) {
		if (view.getTag() != null) {
			// The tag must be a decimal integer string or parseInt throws; views without a tag are
			// ignored.
			int i = Integer.parseInt(view.getTag().toString());
			// Clicking the tab already shown leaves the content as it is.
			if (i != activity.currentTab) {
				activity.currentTab = i;
				activity.contentLayout.removeAllViews();
				activity.contentLayout.addView(activity.pageViews.get(activity.currentTab));
			}
		}
	}

	LeagueTabClickListener(LeagueMatchActivity leaguematchactivity) {
		activity = leaguematchactivity;
	}

    final LeagueMatchActivity activity;
}
