/*
 * Pre-execute hook for a String task that does nothing before the request starts. It only holds
 * the activity reference.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class FeedbackIdleCallback implements PreExecuteCallback<String> {
    final FeedbackActivity activity;

    FeedbackIdleCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
    }
}
