/*
 * Once data has loaded, picks a tip string by game code and shows it through
 * ChartDialog.showMessage together with that code.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.DataLoadedCallback;

final class ShowTipCallback implements DataLoadedCallback {
    final TrendChartsActivity activity;

    ShowTipCallback(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataLoaded() {
        // 信息框
        String message = "";
        // Codes matched by is11xuan5Game are checked first and get the fast-play tip. "ssq" and
        // "ChaoJiDaLeTou" each get their own tip, and any other code gets the common one, so the
        // empty initial message is always replaced.
        if (AppUtils.is11xuan5Game(activity.gameInfo.gameCode)) {
            message = activity.context.getResources().getString(R.string.chart_tip_fastplay);
        } else if ("ssq".equals(activity.gameInfo.gameCode)) {
            message = activity.context.getResources().getString(R.string.chart_tip_ssq);
        } else if ("ChaoJiDaLeTou".equals(activity.gameInfo.gameCode)) {
            message = activity.context.getResources().getString(R.string.chart_tip_dlt);
        } else {
            message = activity.context.getResources().getString(R.string.chart_tip_common);
        }
        ChartDialog.showMessage(activity.context, activity.gameInfo.gameCode, message);
    }
}
