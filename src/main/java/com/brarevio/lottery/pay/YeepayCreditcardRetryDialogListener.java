/*
 * Dialog listener that retries payWithBoundCard with the status fixed at construction and the
 * activity's selectedIndex as it stands at click time.
 */
package com.brarevio.lottery.pay;

import android.content.DialogInterface;

final class YeepayCreditcardRetryDialogListener implements DialogInterface.OnClickListener {
    YeepayCreditcardActivity activity;
    private final int status;

    YeepayCreditcardRetryDialogListener(YeepayCreditcardActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.payWithBoundCard(this.activity.selectedIndex, this.status);
    }
}
