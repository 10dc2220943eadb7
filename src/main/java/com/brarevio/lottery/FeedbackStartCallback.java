/*
 * Pre-execute hook that does no work before its task. The stored activity is never read.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class FeedbackStartCallback implements PreExecuteCallback<String> {
    final FeedbackActivity activity;

    FeedbackStartCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
    }
}
