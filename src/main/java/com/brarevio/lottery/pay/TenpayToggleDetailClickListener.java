package com.brarevio.lottery.pay;

import android.view.View;

final class TenpayToggleDetailClickListener implements View.OnClickListener {
    TenpayWapActivity activity;

    TenpayToggleDetailClickListener(TenpayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE; each click flips protocolLink between them.
        if (this.activity.protocolLink.getVisibility() == 0) {
            this.activity.protocolLink.setVisibility(8);
            return;
        }
        this.activity.protocolLink.setVisibility(0);
    }
}
