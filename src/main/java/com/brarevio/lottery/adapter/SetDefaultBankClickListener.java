/*
 * Handles a click on a bank row's default icon with no confirmation step. It loads the bank id
 * into the adapter's shared params and runs the set-default request through TaskRunner with start,
 * request and result callbacks.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.callback.TaskRunner;

final class SetDefaultBankClickListener implements View.OnClickListener {
    private final String bankId;
    final BankListAdapter adapter;

    SetDefaultBankClickListener(BankListAdapter adapter, String bankId) {
        this.adapter = adapter;
        this.bankId = bankId;
    }

    @Override
    public final void onClick(View v) {
        adapter.params.clear();
        adapter.params.put("bankid", String.valueOf(bankId));
        TaskRunner.execute(new SetDefaultBankStartCallback(this), new SetDefaultBankRequest(this), new SetDefaultBankResultCallback(this));
    }
}
