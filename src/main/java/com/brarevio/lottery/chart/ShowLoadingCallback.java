/*
 * Runs before the data request: it sets dataLoading so PollTask skips message 2, and keeps the
 * shown progress dialog in pgView.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ShowLoadingCallback implements PreExecuteCallback<String> {
    final TrendChartsActivity activity;

    ShowLoadingCallback(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.dataLoading = true;
        // DataInitCallback dismisses this dialog when the result arrives.
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
