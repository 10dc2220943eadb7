/*
 * Handles messages on the activity's handler. Code 5 hides the tip bubble image, other codes
 * change nothing, and every message is then passed to the base Handler.
 */
package com.brarevio.lottery.buy;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideProgressHandler extends Handler {
    final BuyJcBaseActivity activity;

    HideProgressHandler(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 5:
                this.activity.tipBubbleImage.setVisibility(View.GONE);
            default:
        }
        super.handleMessage(msg);
    }
}
