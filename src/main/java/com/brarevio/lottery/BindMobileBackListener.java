/*
 * Back action for BindMobileActivity, called through DataLoadedCallback. It first cancels and
 * clears activity.timer so no further timer runs follow. If the code input is showing, it returns
 * to the mode views and resets the send-code button to its starting text and enabled state instead
 * of leaving. Otherwise it finishes the activity.
 */
package com.brarevio.lottery;

import android.view.View;
import com.brarevio.lottery.view.DataLoadedCallback;

final class BindMobileBackListener implements DataLoadedCallback {

    final BindMobileActivity activity;

    BindMobileBackListener(BindMobileActivity bindmobileactivity) {
        activity = bindmobileactivity;
    }
    @Override
    public final void onDataLoaded() {
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
        if (activity.codeInputView.getVisibility() == View.VISIBLE) {
            activity.passwordModeView.setVisibility(View.VISIBLE);
            activity.codeModeView.setVisibility(View.VISIBLE);
            activity.codeHintView.setVisibility(View.GONE);
            activity.codeInputView.setVisibility(View.GONE);
            activity.sendCodeButton.setText("\u70B9\u51FB\u83B7\u53D6\u9A8C\u8BC1\u7801");
            activity.sendCodeButton.setEnabled(true);
            return;
        } else {
            activity.finish();
            return;
        }
    }
}
