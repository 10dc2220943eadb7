/*
 * Loading step of the follow task: it shows a progress dialog that can't be cancelled and keeps it
 * in activity.pgView until HemaiDetailFollowResponse dismisses it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class HemaiDetailFollowLoading implements PreExecuteCallback<String> {
    final HemaiDetailActivity activity;

    HemaiDetailFollowLoading(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showUncancelableProgress(activity.context);
    }
}
