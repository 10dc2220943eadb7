/*
 * Flips tvHint between VISIBLE and GONE on each click. A hint that is INVISIBLE counts as hidden,
 * so the click makes it VISIBLE.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class ToggleVisibilityListener implements View.OnClickListener {
    final YinlianMobileActivity activity;

    ToggleVisibilityListener(YinlianMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.tvHint.getVisibility() == View.VISIBLE) {
            activity.tvHint.setVisibility(View.GONE);
        } else {
            activity.tvHint.setVisibility(View.VISIBLE);
        }
    }
}
