/*
 * Switch callback that redraws the chart by calling refreshChart each time the switch fires.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.view.SwitchCallback;

final class RefreshCallback implements SwitchCallback {
    final TrendChartsActivity activity;

    RefreshCallback(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSwitch() {
        activity.refreshChart();
    }
}
