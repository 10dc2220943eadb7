/*
 * Before the login request runs, shows a progress dialog for AliLoginActivity and stores it in the
 * activity's pgView, where later code can dismiss it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class AliLoginProgressCallback implements PreExecuteCallback<String> {
    final AliLoginActivity activity;

    AliLoginProgressCallback(AliLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
