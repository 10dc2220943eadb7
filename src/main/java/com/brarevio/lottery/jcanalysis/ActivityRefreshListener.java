/*
 * Bridges a FinishListener to JingjicaiAnalysisActivity, so each finish event reloads the tab that
 * is currently selected.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.FinishListener;

final class ActivityRefreshListener implements FinishListener {
    final JingjicaiAnalysisActivity activity;

    ActivityRefreshListener(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.reloadCurrentTab();
    }
}
