package com.brarevio.lottery.pay;

import android.content.DialogInterface;

/**
 * Captures five values when the dialog is built and passes them unchanged to payWithNewCard on a
 * click of any button.
 */
final class YeepayCreditcardConfirmDialogListener implements DialogInterface.OnClickListener {
    YeepayCreditcardActivity activity;
    private final String m;
    private final String t;
    private final String cancel;
    private final String o;
    private final int mode;

    YeepayCreditcardConfirmDialogListener(YeepayCreditcardActivity activity, String m, String t, String cancel, String o, int mode) {
        this.activity = activity;
        this.m = m;
        this.t = t;
        this.cancel = cancel;
        this.o = o;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.payWithNewCard(this.m, this.t, this.cancel, this.o, this.mode);
    }
}
