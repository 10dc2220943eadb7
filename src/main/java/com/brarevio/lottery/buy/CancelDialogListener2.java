/*
 * Dialog button handler that clears the BuyJcZuCaiActivity selection through resetSelection,
 * whichever dialog or button fired it.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final BuyJcZuCaiActivity activity;

    CancelDialogListener2(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.resetSelection();
    }
}
