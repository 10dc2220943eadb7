/*
 * Keeps the single name TextView of an item_letgoal_select row so recycled rows skip the lookup.
 */
package com.brarevio.lottery.jcanalysis;

import android.widget.TextView;

final class LetgoalSelectHolder {
    final LetgoalSelectAdapter adapter;
    public TextView textView;

    LetgoalSelectHolder(LetgoalSelectAdapter letgoalSelectAdapter) {
        this.adapter = letgoalSelectAdapter;
    }
}
