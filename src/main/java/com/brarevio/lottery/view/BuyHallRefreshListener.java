/*
 * When a refresh finishes, requests hall data again and reloads award status, the same pair of
 * calls the handler makes for message 1.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.FinishListener;

final class BuyHallRefreshListener implements FinishListener {

    final BuyHallView owner;

    BuyHallRefreshListener(BuyHallView owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.requestHallData();
        owner.loadAwardStatus();
    }
}
