/*
 * On each timer tick, posts empty message 1 to the view's timerHandler, moving the work onto the
 * handler's thread.
 */
package com.brarevio.lottery.view;

import java.util.TimerTask;

final class HallRefreshTimerTask extends TimerTask {

    HallRefreshTimerTask(HallRecommendedSsqView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.timerHandler.sendEmptyMessage(1);
    }

    final HallRecommendedSsqView view;
}
