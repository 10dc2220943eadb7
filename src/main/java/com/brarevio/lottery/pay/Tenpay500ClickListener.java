/*
 * Preset button that writes 500 into amountInput and highlights option 1, matching what
 * TenpayAmountTextWatcher picks for a typed 500.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Tenpay500ClickListener implements View.OnClickListener {
    TenpayWapActivity activity;

    Tenpay500ClickListener(TenpayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.amountInput.setText("500");
        this.activity.highlightAmount(1);
    }
}
