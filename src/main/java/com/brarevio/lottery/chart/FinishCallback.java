/*
 * On close, stores the current selection under lotteryId first and then finishes the activity.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.view.CloseCallback;

final class FinishCallback implements CloseCallback {
    final TrendChartsActivity activity;

    FinishCallback(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        activity.saveSelection(activity.lotteryId);
        activity.finish();
    }
}
