/*
 * PreExecuteCallback with an empty onPreExecute, so nothing happens before the request starts. The
 * BasketballMatchTab1 reference is kept but not read.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class EmptyBasketballStartCallback implements PreExecuteCallback<String> {

    EmptyBasketballStartCallback(BasketballMatchTab1 tab) {
        this.tab = tab;
    }

    @Override
    public void onPreExecute() {

    }

    final BasketballMatchTab1 tab;
}
