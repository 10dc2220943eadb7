/*
 * Dialog button listener for RechargeResultBackCallback's help dialog; whichever button is tapped,
 * it finishes the activity reached through that callback.
 */
package com.brarevio.lottery.pay;

import android.content.DialogInterface;

final class RechargeResultDialogClickListener implements DialogInterface.OnClickListener {
    RechargeResultBackCallback callback;

    RechargeResultDialogClickListener(RechargeResultBackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.activity.finish();
    }
}
