/*
 * Forwards each selected index unchanged to activity.addQuickReply, so the chosen index decides
 * which quick reply is added.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.IndexListener;

final class FeedbackTabListener implements IndexListener {
    final FeedbackActivity activity;

    FeedbackTabListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndexSelected(int index) {
        activity.addQuickReply(index);
    }
}
