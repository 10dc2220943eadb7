/*
 * Row holder for NumberedListAdapter that keeps a row's TextView; the byte argument is ignored and
 * the constructor only delegates.
 */
package com.brarevio.lottery.jcanalysis;

import android.widget.TextView;

final class RemarkViewHolder {
    public TextView textView;
    final NumberedListAdapter adapter;

    private RemarkViewHolder(NumberedListAdapter adapter) {
        this.adapter = adapter;
    }

    RemarkViewHolder(NumberedListAdapter adapter, byte ignored) {
        this(adapter);
    }
}
