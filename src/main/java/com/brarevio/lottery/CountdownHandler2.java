/*
 * Runs the resend countdown on the verification-code button, one handled message per tick. The
 * countdown value lives on BindMobileActivity and is shared with whatever sends the messages.
 */
package com.brarevio.lottery;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler2 extends Handler {
    final BindMobileActivity activity;

    CountdownHandler2(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Starting from 60, ticks show 60 down to 0, which is 61 messages. The next message sees
        // -1 and takes the reset path below.
        if (activity.countDown >= 0) {
            activity.sendCodeButton.setText(String.valueOf(activity.countDown) + " \u79d2");
            activity.countDown = activity.countDown - 1;
            return;
        }
        activity.sendCodeButton.setText("\u70b9\u51fb\u83b7\u53d6\u9a8c\u8bc1\u7801");
        activity.sendCodeButton.setEnabled(true);
        // Setting the counter back to 60 readies the next countdown. Cancelling the timer stops
        // further ticks, and the null check allows for a timer that was never started.
        activity.countDown = 60;
        if (activity.timer != null) {
            activity.timer.cancel();
        }
    }
}
