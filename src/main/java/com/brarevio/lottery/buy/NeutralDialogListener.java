package com.brarevio.lottery.buy;

import android.content.DialogInterface;

/**
 * Dialog button handler whose click body is empty; the activity reference is unused.
 */
final class NeutralDialogListener implements DialogInterface.OnClickListener {
    final BuyBaseActivity activity;

    NeutralDialogListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
