/*
 * Toggles one option row of a JcBet9opt view. Each listener is bound to one row index, and a click
 * marks the row layout, label and odds view selected or unselected, then flips chosenFlags at that
 * index.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class JcBet9optClickListener implements android.view.View.OnClickListener {

    JcBet9optClickListener(JcBet9opt view, int i) {
        this.view = view;
        index = i;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (this.view.chosenFlags[index]) {
                this.view.markUnselected(this.view.rowLayouts.get(index), this.view.labelViews.get(index), this.view.oddsViews.get(index));
            } else {
                this.view.markSelected(this.view.rowLayouts.get(index), this.view.labelViews.get(index), this.view.oddsViews.get(index));
            }
            // Both branches flip the flag here, after styling, so an exception thrown by styling
            // leaves the flag unchanged.
            this.view.chosenFlags[index] = !this.view.chosenFlags[index];
        } catch (Exception e) {
            Log.e("iws", (new StringBuilder("JcBet9opt click e: ")).append(e).toString());
        }
    }

    private final int index;
    final JcBet9opt view;
}
