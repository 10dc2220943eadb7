/*
 * Preset button that writes 2000 into amountInput and highlights option 3, matching what
 * TenpayAmountTextWatcher picks for a typed 2000.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Tenpay2000ClickListener implements View.OnClickListener {
    TenpayWapActivity activity;

    Tenpay2000ClickListener(TenpayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.amountInput.setText("2000");
        this.activity.highlightAmount(3);
    }
}
