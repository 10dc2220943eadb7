/*
 * Wraps the caller's listener for ConfirmDialog's button: the caller's listener runs first and the
 * dialog is dismissed only after it returns.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    private final View.OnClickListener listener;

    ConfirmClickListener(ConfirmDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
        dialog.dismiss();
    }
}
