/*
 * Starts the bank delete from the confirmation dialog. It loads the bank id into the adapter's
 * params map, then hands TaskRunner a start callback, a request and a result callback, all of
 * which reach the adapter through parent.
 */
package com.brarevio.lottery.adapter;

import android.content.DialogInterface;

import com.brarevio.lottery.callback.TaskRunner;

final class BankDeleteConfirmListener implements DialogInterface.OnClickListener {
    final BankDeleteClickListener parent;
    private final String bankId;
    private final int bankType;

    BankDeleteConfirmListener(BankDeleteClickListener parent, String bankId, int bankType) {
        this.parent = parent;
        this.bankId = bankId;
        this.bankType = bankType;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        // Clearing first drops any keys that an earlier request left in the map the adapter shares
        // across rows.
        parent.adapter.params.clear();
        parent.adapter.params.put("bankid", String.valueOf(bankId));
        TaskRunner.execute(new BankDeleteStartCallback(this), new BankDeleteRequest(this, bankType), new BankDeleteResultCallback(this));
    }
}
