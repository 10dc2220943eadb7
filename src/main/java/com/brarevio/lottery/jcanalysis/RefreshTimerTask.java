/*
 * Timer task that posts message 0 to the activity's handler unless paused is set, so the tick
 * counting runs on the handler's looper.
 */
package com.brarevio.lottery.jcanalysis;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    final JcBifenzhiboActivity activity;

    RefreshTimerTask(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        if (!this.activity.paused) {
            this.activity.handler.sendEmptyMessage(0);
        }
    }
}
