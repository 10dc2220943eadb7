package com.brarevio.lottery.adapter;

import android.widget.TextView;

final class BankListHolder {
    public TextView label;
    final BankListAdapter2 adapter;

    private BankListHolder(BankListAdapter2 paramBankListAdapter) {
        this.adapter = paramBankListAdapter;
    }

    BankListHolder(BankListAdapter2 paramBankListAdapter, byte paramByte) {
        this(paramBankListAdapter);
    }
}
