/*
 * Pre-execute callback tied to a BuyHallView; onPreExecute does nothing before the request runs.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class BuyHallLoadCallback implements PreExecuteCallback<String> {
    final BuyHallView owner;

    BuyHallLoadCallback(BuyHallView view) {
        this.owner = view;
    }

    @Override
    public void onPreExecute() {
    }
}
