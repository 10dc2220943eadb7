/*
 * Pre-execute callback whose onPreExecute does nothing, so a request using it shows no progress
 * dialog.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class NoOpStartCallback implements PreExecuteCallback<String> {
    final BuyJcBaseActivity activity;

    NoOpStartCallback(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onPreExecute() {
    }
}
