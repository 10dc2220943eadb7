/*
 * Timer task that sends message 1 to the owner's handler, so the reload runs on the handler's
 * thread instead of the timer thread.
 */
package com.brarevio.lottery.view;

import java.util.TimerTask;

final class BuyHallRefreshTask extends TimerTask {

    final BuyHallView owner;

    BuyHallRefreshTask(BuyHallView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(1);
    }
}
