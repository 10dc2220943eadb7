package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class LoadCompleteListener implements PreExecuteCallback<String> {
    final JingjicaiAnalysisActivity activity;

    LoadCompleteListener(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        // loadInitialData runs only while firstLoad is set; later calls do nothing here.
        if (activity.firstLoad) {
            activity.loadInitialData();
        }
    }
}
