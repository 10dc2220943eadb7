/*
 * Handler for a message dialog's negative button when no negative listener was given: it only
 * dismisses the dialog, without calling back through the builder.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final MessageDialogBuilder builder;
    private final MessageDialog dialog;

    DismissClickListener(MessageDialogBuilder builder, MessageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
