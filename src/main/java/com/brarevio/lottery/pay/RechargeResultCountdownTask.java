/*
 * Posts message 1 to the activity's handler on each run, moving the countdown update from the
 * Timer's thread to the handler's thread.
 */
package com.brarevio.lottery.pay;

import java.util.TimerTask;

final class RechargeResultCountdownTask extends TimerTask {
    RechargeResultActivity activity;

    RechargeResultCountdownTask(RechargeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.handler.sendEmptyMessage(1);
    }
}
