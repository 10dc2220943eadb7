/*
 * Handles a click on a bank row's left icon by showing a MessageDialog2 confirmation in the
 * adapter's context. The delete itself starts from the attached BankDeleteConfirmListener, which
 * receives this row's bank id and type.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.view.MessageDialog2;

final class BankDeleteClickListener implements View.OnClickListener {
    private final String bankId;
    final BankListAdapter adapter;
    private final int bankType;

    BankDeleteClickListener(BankListAdapter adapter, String bankId, int bankType) {
        this.adapter = adapter;
        this.bankId = bankId;
        this.bankType = bankType;
    }

    @Override
    public final void onClick(View v) {
        MessageDialog2.show(adapter.context, "确认", "确认要删除吗?", new BankDeleteConfirmListener(this, bankId, bankType)).show();
    }
}
