/*
 * Dialog button handler that only forwards to the activity's bank query; the dialog and the button
 * pressed are not looked at.
 */
package com.brarevio.lottery.pay;

import android.content.DialogInterface;

/**
 * Confirm button of the card-number check: looks the card up (SearchBankForYiLian).
 */
final class CardCheckConfirmListener implements DialogInterface.OnClickListener {
    final YinlianYuyinActivity activity;

    CardCheckConfirmListener(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.queryBankInfo();
    }
}
