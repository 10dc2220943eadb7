/*
 * Keeps the league detail activity's selectedTab, tab strip highlight and loaded page in step when
 * a position is selected. The order matters because loadCurrentPage reads the new index.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.listener.SelectionListener;

final class LeagueDetailTabSelectListener implements SelectionListener {
    final LeagueMatchDetailActivity activity;

    LeagueDetailTabSelectListener(LeagueMatchDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * selectedTab is updated before the tab view and loadCurrentPage run.
     */
    @Override
    public final void onItemSelected(int position) {
        activity.selectedTab = position;
        activity.tabView.setSelected(activity.selectedTab);
        LeagueMatchDetailActivity.loadCurrentPage(activity);
    }
}
