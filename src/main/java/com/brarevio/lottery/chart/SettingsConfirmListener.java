/*
 * When the settings dialog is confirmed, reloads the chart period and the miss-number, line and
 * analysis flags from AppUtils into the activity.
 */
package com.brarevio.lottery.chart;

import android.content.DialogInterface;

import com.brarevio.lottery.uitl.AppUtils;

final class SettingsConfirmListener implements DialogInterface.OnClickListener {
    final TrendChartsActivity activity;

    SettingsConfirmListener(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.chartPeriod = AppUtils.getChartPeriod(activity.context);
        activity.showMissNumber = AppUtils.isChartShowMissNumber(activity.context);
        activity.showLine = AppUtils.isChartShowLine(activity.context);
        activity.showAnalysis = AppUtils.isChartShowAnalysis(activity.context);

        // Setting currentGameReady makes PollTask send message 3 on its next run, as a fresh
        // current-issue response would, but only while ticks remain.
        if (activity.remainTicks > 0) {
            activity.currentGameReady = true;
        }
    }
}
