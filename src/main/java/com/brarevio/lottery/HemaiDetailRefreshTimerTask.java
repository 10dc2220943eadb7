/*
 * Timer task that posts an empty message with what 1 to the activity's handler, so the periodic
 * work runs on the handler's thread, not the timer thread.
 */
package com.brarevio.lottery;

import java.util.TimerTask;

final class HemaiDetailRefreshTimerTask extends TimerTask {
    final HemaiDetailActivity activity;

    HemaiDetailRefreshTimerTask(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
