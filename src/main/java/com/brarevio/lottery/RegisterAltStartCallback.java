/*
 * Before the send-code request, shows the progress dialog into activity.pgView and makes topView
 * focusable, including in touch mode, so that view can take focus.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class RegisterAltStartCallback implements PreExecuteCallback<String> {
    final RegisterActivity activity;

    RegisterAltStartCallback(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
        activity.topView.setFocusable(true);
        activity.topView.setFocusableInTouchMode(true);
    }
}
