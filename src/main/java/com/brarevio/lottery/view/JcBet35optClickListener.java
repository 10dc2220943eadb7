/*
 * Toggles one option row of a JcBet35opt view. Each listener is bound to one row index, and a
 * click flips chooseItemList at that index and applies the normal or highlight style to the row
 * layout, score text and row text.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class JcBet35optClickListener implements android.view.View.OnClickListener {

    JcBet35optClickListener(JcBet35opt view, int i) {
        this.view = view;
        index = i;
    }

    @Override
    public final void onClick(View view) {
        // The style is applied before the flag changes, so if an index is out of range the flag
        // stays as it was and the exception is only logged.
        try {
            if (this.view.chooseItemList[index]) {
                this.view.applyNormal(this.view.rowLayouts.get(index), this.view.scoreTexts.get(index), this.view.rowTexts.get(index));
                this.view.chooseItemList[index] = false;
            } else {
                this.view.applyHighlight(this.view.rowLayouts.get(index), this.view.scoreTexts.get(index), this.view.rowTexts.get(index));
                this.view.chooseItemList[index] = true;
            }
        } catch (Exception e) {
            Log.e("iws", (new StringBuilder("JcBet35opt click e:")).append(e).toString());
        }
    }

    private final int index;
    final JcBet35opt view;
}
