package com.brarevio.lottery.leauge;

import com.brarevio.lottery.listener.FinishListener;

final class LeagueDetailRefreshDispatcher implements FinishListener {
    final LeagueMatchDetailActivity activity;

    LeagueDetailRefreshDispatcher(LeagueMatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // sportType 0 reloads the selected tab's data and 1 calls the basketball tabs. Other sport
        // types or tab indexes do nothing.
        if (activity.sportType == 0) {

            if (activity.selectedTab == 0) {
                activity.pointsTab.reset();
            } else if (activity.selectedTab == 1) {
                activity.scheduleTab.reload(activity.leagueClassId);
            } else if (activity.selectedTab == 2) {
                activity.rankingTab.reload(activity.leagueClassId);
            }

        } else if (activity.sportType == 1) {

            if (activity.selectedTab == 0) {
                // The returned flag is discarded.
                activity.basketballPointsTab.isLoading();
            } else if (activity.selectedTab == 1) {
                activity.basketballScheduleTab.scrollToVs();
            } else if (activity.selectedTab == 2) {
                activity.basketballDataTab.initViews();
            }

        }

    }

}
