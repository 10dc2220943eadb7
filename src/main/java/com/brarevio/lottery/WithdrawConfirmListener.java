/*
 * Button handler for the withdrawal confirm dialog. For any button that invokes it, it calls
 * submitBankSetting on the activity reached through the parent WithdrawClickListener.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final WithdrawClickListener parent;

    WithdrawConfirmListener(WithdrawClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.activity.submitBankSetting();
    }
}
