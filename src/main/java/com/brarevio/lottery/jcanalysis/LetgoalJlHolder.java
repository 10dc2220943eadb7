/*
 * Holds the views of one item_letgoal_jl row, looked up once at inflation by LetgoalJlAdapter and
 * reused via the row's tag.
 */
package com.brarevio.lottery.jcanalysis;

import android.widget.TextView;

final class LetgoalJlHolder {
    final LetgoalJlAdapter adapter;
    public LetgoalViewJl letgoalView;
    public TextView nameText;
    public TextView oddsButton;
    public TextView sameHistoryButton;

    LetgoalJlHolder(LetgoalJlAdapter letgoalJlAdapter) {
        this.adapter = letgoalJlAdapter;
    }
}
