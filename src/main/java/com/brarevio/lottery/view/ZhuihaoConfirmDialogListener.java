/*
 * Dialog button listener tied to a ZhuihaoView; its onClick runs no code, whichever button is
 * pressed.
 */
package com.brarevio.lottery.view;

import android.content.DialogInterface;

final class ZhuihaoConfirmDialogListener implements DialogInterface.OnClickListener {

    final ZhuihaoView owner;

    ZhuihaoConfirmDialogListener(ZhuihaoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
