/*
 * Pre-execute hook that clears activity.loading before its task runs. After that,
 * FeedbackLoadMoreCallback treats further pulls as having no more pages until a list load sets
 * loading again.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class FeedbackLoadEndCallback implements PreExecuteCallback<String> {
    final FeedbackActivity activity;

    FeedbackLoadEndCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.loading = false;
    }
}
