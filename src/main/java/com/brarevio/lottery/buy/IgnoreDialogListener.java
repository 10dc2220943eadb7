package com.brarevio.lottery.buy;

import android.content.DialogInterface;

/**
 * Dialog button handler that ignores the click; its activity field is only stored.
 */
final class IgnoreDialogListener implements DialogInterface.OnClickListener {
    final BuyBaseActivity activity;

    IgnoreDialogListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
