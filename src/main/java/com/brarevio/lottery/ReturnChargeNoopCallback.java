/*
 * Pre-execute hook for ReturnChargeActivity requests with an empty body, so nothing happens before
 * the request starts.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class ReturnChargeNoopCallback implements PreExecuteCallback<String> {
    final ReturnChargeActivity owner;

    ReturnChargeNoopCallback(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final void onPreExecute() {
    }
}
