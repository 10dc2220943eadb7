package com.brarevio.lottery.adapter;

import android.widget.TextView;

final class BankCardHolder {
    public TextView bankName;
    public TextView cardNumber;
    final BankCardAdapter adapter;

    private BankCardHolder(BankCardAdapter paramBankCardAdapter) {
        adapter = paramBankCardAdapter;
    }

    BankCardHolder(BankCardAdapter paramBankCardAdapter, byte paramByte) {
        this(paramBankCardAdapter);
    }
}
