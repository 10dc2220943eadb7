/*
 * Runs the countdown for RechargeResultActivity: each message with what 1, posted by
 * RechargeResultCountdownTask, decrements countdownSeconds and writes the new value into
 * progressButton's label.
 */
package com.brarevio.lottery.pay;

import android.os.Handler;
import android.os.Message;

final class RechargeResultCountdownHandler extends Handler {
    RechargeResultActivity activity;

    RechargeResultCountdownHandler(RechargeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The check comes before the decrement: a tick at 3 only shows 2, while a tick at
                // 0 calls refreshResult and then shows -1.
                if (this.activity.countdownSeconds <= 0) {
                    this.activity.refreshResult();
                }
                this.activity.countdownSeconds = this.activity.countdownSeconds - 1;
                this.activity.progressButton.setText("查看充值结果(" + this.activity.countdownSeconds + ")");
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
