/*
 * View click handler that opens the activity's bet confirmation dialog; it keeps no state of its
 * own.
 */
package com.brarevio.lottery.buy;

import android.view.View;

/**
 *确认，进入投注确认板。
 */
final class ButtonClickListener implements View.OnClickListener {
    final BuyBaseActivity activity;

    ButtonClickListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showBetConfirmDialog();
    }
}
