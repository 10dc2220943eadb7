/*
 * On finish, reloads only the tab currently showing on the league detail activity, picking the
 * target from the activity's sportType and selectedTab. Sport type 0 and sport type 1 each have
 * their own three tab objects on the activity. For sport type 0, the schedule and ranking tabs
 * receive the activity's leagueClassId. The sport type 1 tabs reload without arguments.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.listener.FinishListener;

final class LeagueDetailRefreshDispatcher implements FinishListener {
    final LeagueMatchDetailActivity activity;

    LeagueDetailRefreshDispatcher(LeagueMatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Both sport types reload the selected tab's data. Other sport
        // types or tab indexes do nothing.
        if (activity.sportType == 0) {

            if (activity.selectedTab == 0) {
                // Tab 0 of sport type 0 is refreshed through reset rather than reload and takes no
                // league id.
                activity.pointsTab.reset();
            } else if (activity.selectedTab == 1) {
                activity.scheduleTab.reload(activity.leagueClassId);
            } else if (activity.selectedTab == 2) {
                activity.rankingTab.reload(activity.leagueClassId);
            }

        } else if (activity.sportType == 1) {

            if (activity.selectedTab == 0) {
                activity.basketballPointsTab.reload();
            } else if (activity.selectedTab == 1) {
                activity.basketballScheduleTab.reload();
            } else if (activity.selectedTab == 2) {
                activity.basketballDataTab.reload();
            }

        }

    }

}
