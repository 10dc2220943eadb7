/*
 * Pre-execute hook that shows a progress dialog before a BindMobileActivity request and keeps it
 * in activity.pgView, where the result callbacks dismiss it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BindMobileLoadingCallback implements PreExecuteCallback<String> {

    final BindMobileActivity activity;

    BindMobileLoadingCallback(BindMobileActivity bindmobileactivity) {
        activity = bindmobileactivity;
    }
    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
