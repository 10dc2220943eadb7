/*
 * Preset button that writes 100 into amountInput and highlights option 0, matching what
 * TenpayAmountTextWatcher picks for a typed 100.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Tenpay100ClickListener implements View.OnClickListener {
    TenpayWapActivity activity;

    Tenpay100ClickListener(TenpayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.amountInput.setText("100");
        this.activity.highlightAmount(0);
    }
}
