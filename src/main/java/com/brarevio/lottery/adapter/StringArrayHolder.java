package com.brarevio.lottery.adapter;

import android.widget.TextView;

final class StringArrayHolder {
    public TextView label;
    final StringArrayAdapter adapter;

    private StringArrayHolder(StringArrayAdapter paramStringArrayAdapter) {
        adapter = paramStringArrayAdapter;
    }

    StringArrayHolder(StringArrayAdapter paramStringArrayAdapter, byte paramByte) {
        this(paramStringArrayAdapter);
    }
}
