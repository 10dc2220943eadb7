/*
 * Pre-execute hook with an empty body, so its task starts with no setup step.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class FeedbackPreLoadCallback implements PreExecuteCallback<String> {
    final FeedbackActivity activity;

    FeedbackPreLoadCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
    }
}
