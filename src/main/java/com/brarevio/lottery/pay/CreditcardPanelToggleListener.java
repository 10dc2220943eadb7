/*
 * Each click flips the activity's protocolLink between shown and hidden. Any state other than
 * VISIBLE, INVISIBLE included, becomes VISIBLE. GONE also frees the link's layout space.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class CreditcardPanelToggleListener implements View.OnClickListener {
    final CreditcardYuyinActivity activity;

    CreditcardPanelToggleListener(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.activity.protocolLink.getVisibility() == View.VISIBLE) {
            this.activity.protocolLink.setVisibility(View.GONE);
        } else {
            this.activity.protocolLink.setVisibility(View.VISIBLE);
        }
    }
}
