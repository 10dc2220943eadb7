/*
 * Finishes a partner login once the result arrives: the result is cast to a String and used as the
 * open id. The progress view is dismissed, the open id is passed to
 * ShareLogin.loginWithPartnerToken, and then the activity is closed.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.ShareLogin;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class AliLoginResultHandler implements ResultCallback {
    final AliLoginActivity activity;

    AliLoginResultHandler(AliLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The cast throws ClassCastException unless the result is a String, so any supplier paired
        // with this callback must return one.
        String openId = (String) result;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        ShareLogin.loginWithPartnerToken(activity.context, openId);
        activity.finish();
    }
}
