/*
 * Turns a click on a tagged view into a page change: the tag's text is parsed as the tab index,
 * stored in selectedTab, and the pager snaps to that screen.
 */
package com.brarevio.lottery.leauge;

import android.view.View;

final class LeagueDetailTagClickListener implements View.OnClickListener {
    final LeagueMatchDetailActivity activity;

    LeagueDetailTagClickListener(LeagueMatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getTag() != null) {
            // A tag whose text is not an integer makes parseInt throw NumberFormatException.
            int tab = Integer.parseInt(v.getTag().toString());
            if (tab != activity.selectedTab) {
                activity.selectedTab = tab;
                switch (activity.selectedTab) {
                    case 0:
                    case 1:
                    case 2:
                        // Only indexes 0 to 2 move the pager; any other index is still stored in
                        // selectedTab.
                        activity.pageLayout.snapToScreen(activity.selectedTab);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
