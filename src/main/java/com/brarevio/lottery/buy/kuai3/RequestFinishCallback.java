/*
 * Pre-execute hook for a NewBuyKuai3Activity request; onPreExecute has an empty body, so nothing
 * runs before the request starts.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class RequestFinishCallback implements PreExecuteCallback<String> {
    final NewBuyKuai3Activity owner;

    RequestFinishCallback(final NewBuyKuai3Activity newBuyKuai3Activity) {
        this.owner = newBuyKuai3Activity;
    }

    @Override
    public final void onPreExecute() {
    }
}
