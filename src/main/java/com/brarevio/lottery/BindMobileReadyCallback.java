/*
 * Pre-execute hook for a BindMobileActivity request: stores a new progress dialog in pgView for
 * later dismissal and makes topView focusable, including in touch mode, before the request runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BindMobileReadyCallback implements PreExecuteCallback<String> {

    final BindMobileActivity activity;

    BindMobileReadyCallback(BindMobileActivity bindmobileactivity) {
        activity = bindmobileactivity;
    }
    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
        activity.topView.setFocusable(true);
        activity.topView.setFocusableInTouchMode(true);
    }
}
