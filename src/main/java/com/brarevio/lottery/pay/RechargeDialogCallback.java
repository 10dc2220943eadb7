/*
 * Lets a dialog's data-loaded event end RechargeActivity by calling its finishWithUpdate method.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.view.DataLoadedCallback;

final class RechargeDialogCallback implements DataLoadedCallback {
    RechargeActivity activity;

    RechargeDialogCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded() {
        this.activity.finishWithUpdate();
    }
}
