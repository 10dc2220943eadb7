/*
 * Dialog button handler that closes the BuyJcZuCaiActivity by calling finish, whichever dialog or
 * button triggered it.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class FinishDialogListener2 implements DialogInterface.OnClickListener {
    final BuyJcZuCaiActivity activity;

    FinishDialogListener2(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
