/*
 * Button handler for the payment confirm dialog. It ignores which button fired and calls
 * requestDetail on the activity reached through the parent listener.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class PayConfirmListener implements DialogInterface.OnClickListener {
    final PayClickListener parent;

    PayConfirmListener(PayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.activity.requestDetail();
    }
}
