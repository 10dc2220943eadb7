/*
 * Dialog button handler that reaches the activity through the BetResultHandler it was built with
 * and clears the selection there.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class BetDialogConfirmListener implements DialogInterface.OnClickListener {
    final BetResultHandler parent;

    BetDialogConfirmListener(BetResultHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.resetSelection();
    }
}
