/*
 * Shows or hides protocolLink on TenpayWapActivity when the detail toggle is clicked, judging only
 * by its current visibility.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class TenpayToggleDetailClickListener implements View.OnClickListener {
    TenpayWapActivity activity;

    TenpayToggleDetailClickListener(TenpayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click flips protocolLink between them.
        if (this.activity.protocolLink.getVisibility() == View.VISIBLE) {
            // GONE rather than INVISIBLE, so the layout drops the link's space while it is hidden.
            this.activity.protocolLink.setVisibility(View.GONE);
            return;
        }
        this.activity.protocolLink.setVisibility(View.VISIBLE);
    }
}
