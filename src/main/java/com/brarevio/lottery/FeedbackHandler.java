package com.brarevio.lottery;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 0 hides the feedback progress bar. Other codes are only passed to the
 * base Handler.
 */
final class FeedbackHandler extends Handler {
    final FeedbackActivity activity;

    FeedbackHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 0:
                activity.progressBar.setVisibility(View.GONE);

        }
        super.handleMessage(message);
    }
}
