/*
 * Negative button of the bind-success dialog built in BindMobileResultCallback; it reaches
 * BindMobileActivity through the callback's owner and finishes it without opening the password
 * screen.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class BindCancelClickListener implements android.content.DialogInterface.OnClickListener {

    final BindMobileResultCallback owner;

    BindCancelClickListener(BindMobileResultCallback bindmobileresultcallback) {
        owner = bindmobileresultcallback;
    }
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.owner.finish();
    }
}
