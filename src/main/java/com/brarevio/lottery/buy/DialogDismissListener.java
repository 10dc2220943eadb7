package com.brarevio.lottery.buy;

import android.content.DialogInterface;

/**
 * Dialog button handler with an empty click body; the activity it holds is not touched.
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {
    final BuyBaseActivity activity;

    DialogDismissListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
