/*
 * On finish, refreshes the stat of the current tab. Tabs 0, 1 and 2 first call loadData, then
 * refresh progressStat, levelStat or moneyStat. Tab 3 refreshes rankStat without loadData, and any
 * other value does nothing.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.FinishListener;

final class HemaiListTabRefreshListener implements FinishListener {

    HemaiListTabRefreshListener(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onFinish() {
        if (this.view.currentTab == 0) {
            view.loadData();
            view.progressStat.refresh();
        } else if (view.currentTab == 1) {
            view.loadData();
            view.levelStat.refresh();
        } else if (view.currentTab == 2) {
            view.loadData();
            view.moneyStat.refresh();
        } else if (view.currentTab == 3)
            view.rankStat.refresh();
    }

    final HemaiListNewView view;
}
