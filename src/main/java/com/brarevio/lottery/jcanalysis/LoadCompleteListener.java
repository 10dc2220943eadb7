package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class LoadCompleteListener implements PreExecuteCallback<String> {
    final JingjicaiAnalysisActivity activity;

    LoadCompleteListener(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        // The progress dialog shows only while firstLoad is set; later calls do nothing here.
        if (activity.firstLoad) {
            activity.pgView = ProgressDialogUtil.showProgress(activity.context);
        }
    }
}
