/*
 * Handles the confirm button of the bet result dialog: it clears the activity's selection, then
 * toggles its main panel. The activity is reached through the owning BetResultCallback.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class BetRetryDialogListener implements DialogInterface.OnClickListener {
    final BetResultCallback owner;

    BetRetryDialogListener(BetResultCallback obj) {
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.activity.resetSelection();
        this.owner.activity.toggleMainPanel();
    }
}
