/*
 * Each click flips ChongzhikaActivity's tipText between shown and hidden. Any state other than
 * VISIBLE, INVISIBLE included, becomes VISIBLE. GONE also frees the text's layout space.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class ChongzhikaPanelToggleListener implements View.OnClickListener {
    final ChongzhikaActivity activity;

    ChongzhikaPanelToggleListener(ChongzhikaActivity chongzhikaActivity) {
        this.activity = chongzhikaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.activity.tipText.getVisibility() == View.VISIBLE) {
            this.activity.tipText.setVisibility(View.GONE);
        } else {
            this.activity.tipText.setVisibility(View.VISIBLE);
        }
    }
}
