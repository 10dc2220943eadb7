/*
 * Dialog button handler that submits the bet through the activity's submitBet, whichever dialog or
 * button fired it.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class RefreshDialogListener2 implements DialogInterface.OnClickListener {
    final BuyJcZuCaiActivity activity;

    RefreshDialogListener2(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.submitBet();
    }
}
