/*
 * Negative-button handler that MessageDialogBuilder installs only when a negative listener is set:
 * it reads that listener from the builder at click time, calls it with BUTTON_NEGATIVE, then
 * dismisses.
 */
package com.brarevio.lottery.view;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    final MessageDialogBuilder builder;
    private final MessageDialog dialog;

    NegativeClickListener(MessageDialogBuilder builder, MessageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        dialog.dismiss();
    }
}
