/*
 * Preset button that writes 1000 into amountInput and highlights option 2, the index
 * TenpayAmountTextWatcher also picks for 1000.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Tenpay1000ClickListener implements View.OnClickListener {
    TenpayWapActivity activity;

    Tenpay1000ClickListener(TenpayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.amountInput.setText("1000");
        this.activity.highlightAmount(2);
    }
}
