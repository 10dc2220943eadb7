/*
 * Clears the activity's selection through resetSelection when the dialog button is clicked; the
 * activity stays open.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class RefreshDialogListener implements DialogInterface.OnClickListener {
    final BuyJcBaseActivity activity;

    RefreshDialogListener(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.resetSelection();
    }
}
