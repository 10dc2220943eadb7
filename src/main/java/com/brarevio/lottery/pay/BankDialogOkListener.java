/*
 * Serves as the confirm-button listener that BankInfoCallback passes to MessageDialog2 when a card
 * number is rejected, and keeps a reference to that callback.
 */
package com.brarevio.lottery.pay;

import android.content.DialogInterface;

/**银行卡对应的dialog*/
final class BankDialogOkListener implements DialogInterface.OnClickListener {
    final BankInfoCallback owner;
    BankDialogOkListener(BankInfoCallback owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
