package com.brarevio.lottery.buy;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing on click; the stored activity reference is never used.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    final BuyBaseActivity activity;

    CancelDialogListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
