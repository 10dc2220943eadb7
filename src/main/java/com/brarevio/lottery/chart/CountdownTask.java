/*
 * Timer task that sends message 1 to the activity handler on each run, but only while refreshDelay
 * is at most 61000.
 */
package com.brarevio.lottery.chart;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final TrendChartsActivity activity;

    CountdownTask(TrendChartsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.refreshDelay <= 61000) {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
