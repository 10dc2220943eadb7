/*
 * Dialog button handler that clears the bet list, restores currentMode to defaultMode and then
 * toggles the choose panel, so the panel changes only after the mode reset. It reaches the
 * activity through the response handler.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class BetRetryListener implements DialogInterface.OnClickListener {
    final BetResponseHandler responseHandler;

    BetRetryListener(BetResponseHandler handler) {
        this.responseHandler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BuyBaseActivity.clearBetList(this.responseHandler.activity);
        this.responseHandler.activity.currentMode = this.responseHandler.activity.defaultMode;
        this.responseHandler.activity.toggleChoosePanel();
    }
}
