/*
 * Dialog button handler for an account record: any button click, whichever index it reports, calls
 * cancelWithdraw on the adapter with the record model stored at construction.
 */
package com.brarevio.lottery.adapter;

import android.content.DialogInterface;

import com.brarevio.lottery.model.AccountRecordItemModel;

final class AccountRecordDeleteListener implements DialogInterface.OnClickListener {
    private final AccountRecordItemModel model;
    final AccountRecordAdapter adapter;

    AccountRecordDeleteListener(AccountRecordAdapter adapter, AccountRecordItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        adapter.cancelWithdraw(model);
    }
}
