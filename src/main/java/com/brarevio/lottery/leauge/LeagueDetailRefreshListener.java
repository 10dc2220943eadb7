/*
 * Runs when a StartListener callback fires. pgView must hold the dialog that was shown earlier,
 * because dismissProgress acts on whatever is stored there.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.view.ProgressDialogUtil;

/**
 * Dismisses the activity's progress dialog, then ends its refreshView's refresh.
 */
final class LeagueDetailRefreshListener implements StartListener {
    final LeagueMatchDetailActivity activity;

    LeagueDetailRefreshListener(LeagueMatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        ProgressDialogUtil.dismissProgress(activity.pgView);
        activity.refreshView.onHeaderRefreshComplete();
    }
}
