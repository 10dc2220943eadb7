/*
 * Toggle for the recharge notes text.
 */
package com.brarevio.lottery.pay;

import android.view.View;

/**
 * Shows or hides the recharge notes.
 */
final class WapFastRecordListener implements View.OnClickListener {
    final AlipayWapFastActivity activity;

    WapFastRecordListener(AlipayWapFastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any state other than VISIBLE, INVISIBLE included, turns VISIBLE; a visible text becomes
        // GONE and frees its space.
        if (activity.tipText.getVisibility() == View.VISIBLE) {
            activity.tipText.setVisibility(View.GONE);
        } else {
            activity.tipText.setVisibility(View.VISIBLE);
        }
    }
}
