/*
 * Before a load starts, shows a progress dialog and stores it in activity.pgView, where
 * OddsChangeResponseHandler later dismisses it once the result arrives.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

/**
 * 预处理
 */
final class ProgressViewCallback implements PreExecuteCallback<String> {
    final OddsChangeJlActivity activity;

    ProgressViewCallback(OddsChangeJlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
