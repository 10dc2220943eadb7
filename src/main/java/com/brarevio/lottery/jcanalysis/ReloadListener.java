/*
 * On a start event, ends the pull-to-refresh header of the activity at once and does nothing else.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.StartListener;

final class ReloadListener implements StartListener {
    final JingjicaiAnalysisActivity activity;

    ReloadListener(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.pullToRefreshView.onHeaderRefreshComplete();
    }
}
