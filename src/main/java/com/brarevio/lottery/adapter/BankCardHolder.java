/*
 * Holds the two text views of one bank card row and the adapter that created it.
 */
package com.brarevio.lottery.adapter;

import android.widget.TextView;

final class BankCardHolder {
    public TextView bankName;
    public TextView cardNumber;
    final BankCardAdapter adapter;

    private BankCardHolder(BankCardAdapter owner) {
        adapter = owner;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    BankCardHolder(BankCardAdapter owner, byte unused) {
        this(owner);
    }
}
