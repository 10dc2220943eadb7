/*
 * Each click flips balanceText between visible and gone. Any state other than visible, including
 * invisible, counts as hidden and becomes visible.
 */
package com.brarevio.lottery.pay;

import android.view.View;

/**
 * Shows or hides the recharge notes.
 */
final class WapRecordListener implements View.OnClickListener {
    final AlipayWapActivity activity;

    WapRecordListener(AlipayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.balanceText.getVisibility() == View.VISIBLE) {
            activity.balanceText.setVisibility(View.GONE);
        } else {
            activity.balanceText.setVisibility(View.VISIBLE);
        }
    }
}
