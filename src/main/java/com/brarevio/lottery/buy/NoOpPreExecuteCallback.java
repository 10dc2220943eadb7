/*
 * Pre-execute hook that does nothing, for requests that run without a progress dialog. The stored
 * activity is never read here.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class NoOpPreExecuteCallback implements PreExecuteCallback<String> {
    final BuyJcZuCaiActivity activity;

    NoOpPreExecuteCallback(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
    }
}
