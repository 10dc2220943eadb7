/*
 * Fills the amount field with 1000 and selects tab 2, the same index AmountTextWatcher gives that
 * amount.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Amount1000Listener implements View.OnClickListener {
    final YinlianYuyinActivity activity;

    Amount1000Listener(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.etAmount.setText("1000");
        activity.selectTab(2);
    }
}
