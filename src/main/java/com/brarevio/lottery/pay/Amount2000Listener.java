/*
 * Fills the amount field with 2000 and selects tab 3, the same index AmountTextWatcher gives that
 * amount.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Amount2000Listener implements View.OnClickListener {
    final YinlianYuyinActivity activity;

    Amount2000Listener(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.etAmount.setText("2000");
        activity.selectTab(3);
    }
}
