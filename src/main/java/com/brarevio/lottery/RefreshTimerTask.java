/*
 * Timer task that, on each run, posts an empty message with code 0 to the activity's handler,
 * reached through BindMobileSendCodeCallback, and does nothing else.
 */
package com.brarevio.lottery;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {

    final BindMobileSendCodeCallback owner;

    RefreshTimerTask(BindMobileSendCodeCallback bindmobilesendcodecallback) {
        owner = bindmobilesendcodecallback;
    }
    @Override
    public final void run() {
        owner.activity.handler.sendEmptyMessage(0);
    }
}
