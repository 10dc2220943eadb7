/*
 * Caches the views of one item_letgoal_info row, filled once by LetgoalInfoAdapter when the row is
 * inflated and reused through the view tag.
 */
package com.brarevio.lottery.jcanalysis;

import android.widget.TextView;

final class LetgoalInfoHolder {
    final LetgoalInfoAdapter adapter;
    public TextView countryText;
    public LetgoalView letgoalView;
    public TextView nameText;
    public TextView oddsButton;
    public TextView sameHistoryButton;

    LetgoalInfoHolder(LetgoalInfoAdapter letgoalInfoAdapter) {
        this.adapter = letgoalInfoAdapter;
    }
}
