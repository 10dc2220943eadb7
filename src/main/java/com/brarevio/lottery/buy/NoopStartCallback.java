/*
 * Pre-execute callback that does nothing, for requests that show no progress dialog before
 * running.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class NoopStartCallback implements PreExecuteCallback<String> {
    final BuyBaseActivity activity;

    NoopStartCallback(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
    }
}
