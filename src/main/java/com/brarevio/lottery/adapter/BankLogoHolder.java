/*
 * Caches the logo, name, number and divider views of one bank logo row, together with the owning
 * adapter.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class BankLogoHolder {
    public ImageView logo;
    public TextView bankName;
    public TextView cardNumber;
    public View divider;
    final BankLogoAdapter adapter;

    private BankLogoHolder(BankLogoAdapter owner) {
        adapter = owner;
    }

    /**
     * The byte argument is ignored; this only calls the private constructor.
     */
    BankLogoHolder(BankLogoAdapter owner, byte unused) {
        this(owner);
    }
}
