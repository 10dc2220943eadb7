/*
 * Result callback whose onResult ignores its argument. It only keeps a reference to the activity.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultCallback;

final class FeedbackNoopResultCallback implements ResultCallback {
    final FeedbackActivity activity;

    FeedbackNoopResultCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
    }
}
