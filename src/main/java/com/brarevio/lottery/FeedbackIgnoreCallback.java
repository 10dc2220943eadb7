/*
 * Result callback that discards any result it is given. It stores the activity reference but never
 * reads it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultCallback;

final class FeedbackIgnoreCallback implements ResultCallback {
    final FeedbackActivity activity;

    FeedbackIgnoreCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
    }
}
