/*
 * Before its task runs, it shows a progress dialog and stores it in activity.pgView. The result
 * callbacks later pass pgView to ProgressDialogUtil.dismissProgress.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class FeedbackProgressCallback implements PreExecuteCallback<String> {
    final FeedbackActivity activity;

    FeedbackProgressCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
