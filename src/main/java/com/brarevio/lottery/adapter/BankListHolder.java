/*
 * Holds the label view of one bank list row and the adapter that created it; the byte constructor
 * argument is ignored.
 */
package com.brarevio.lottery.adapter;

import android.widget.TextView;

final class BankListHolder {
    public TextView label;
    final BankListAdapter2 adapter;

    private BankListHolder(BankListAdapter2 adapter) {
        this.adapter = adapter;
    }

    BankListHolder(BankListAdapter2 adapter, byte unused) {
        this(adapter);
    }
}
