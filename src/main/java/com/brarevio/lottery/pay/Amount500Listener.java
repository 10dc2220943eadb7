/*
 * Fills the amount field with 500 and selects tab 1, the same index AmountTextWatcher gives that
 * amount.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Amount500Listener implements View.OnClickListener {
    final YinlianYuyinActivity activity;

    Amount500Listener(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.etAmount.setText("500");
        activity.selectTab(1);
    }
}
