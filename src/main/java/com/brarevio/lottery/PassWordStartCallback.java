/*
 * Shows the progress dialog before the password request and keeps it in activity.pgView, which
 * PassWordResultHandler dismisses first.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class PassWordStartCallback implements PreExecuteCallback<Void> {
    final PassWordActivity activity;

    PassWordStartCallback(PassWordActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
