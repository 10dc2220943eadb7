package com.brarevio.lottery;

import com.brarevio.lottery.listener.IndexListener;

final class FeedbackTabListener implements IndexListener {
    final FeedbackActivity activity;

    FeedbackTabListener(FeedbackActivity paramFeedbackActivity) {
        this.activity = paramFeedbackActivity;
    }

    @Override
    public final void onIndexSelected(int paramInt) {
        // The selected index goes straight to addQuickReply, the same call the first page makes
        // with 0.
        activity.addQuickReply(paramInt);
    }
}
