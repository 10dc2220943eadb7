/*
 * Toggles one option row of a JcBet25opt view. Each listener is bound to one row index, and a
 * click flips chosenFlags at that index and applies the matching style to the row layout, odds
 * text and value text.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class JcBet25optClickListener implements android.view.View.OnClickListener {

    JcBet25optClickListener(JcBet25opt view, int i) {
        this.view = view;
        index = i;
    }

    @Override
    public final void onClick(View view) {
        // The style is applied before the flag changes, so if an index is out of range the flag
        // stays as it was and the exception is only logged.
        try {
            if (this.view.chosenFlags[index]) {
                this.view.setNormalStyle(this.view.rowLayouts.get(index), this.view.oddsTexts.get(index), this.view.rowValueTexts.get(index));
                this.view.chosenFlags[index] = false;
            } else {
                this.view.setSelectedStyle(this.view.rowLayouts.get(index), this.view.oddsTexts.get(index), this.view.rowValueTexts.get(index));
                this.view.chosenFlags[index] = true;
            }
        } catch (Exception e) {
            Log.e("iws", (new StringBuilder("JcBet25opt click e:")).append(e).toString());
        }
    }

    private final int index;
    final JcBet25opt view;
}
