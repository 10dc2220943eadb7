/*
 * Pre-execute hook for ReturnChargeActivity requests that does nothing, so no progress dialog
 * appears before the request.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class ReturnChargeEmptyStartCallback implements PreExecuteCallback<String> {
    final ReturnChargeActivity owner;

    ReturnChargeEmptyStartCallback(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final void onPreExecute() {
    }
}
