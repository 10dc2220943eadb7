/*
 * Fills the amount field with 100 and selects tab 0, the same index AmountTextWatcher gives that
 * amount.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Amount100Listener implements View.OnClickListener {
    final YinlianYuyinActivity activity;

    Amount100Listener(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.etAmount.setText("100");
        activity.selectTab(0);
    }
}
