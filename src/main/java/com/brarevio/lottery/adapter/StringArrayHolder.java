/*
 * Holds the label view of one string row and the adapter that created it; the byte constructor
 * argument is ignored.
 */
package com.brarevio.lottery.adapter;

import android.widget.TextView;

final class StringArrayHolder {
    public TextView label;
    final StringArrayAdapter adapter;

    private StringArrayHolder(StringArrayAdapter owner) {
        adapter = owner;
    }

    StringArrayHolder(StringArrayAdapter owner, byte unused) {
        this(owner);
    }
}
