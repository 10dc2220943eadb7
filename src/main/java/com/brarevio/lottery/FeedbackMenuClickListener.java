/*
 * On click, scrolls the message list to its last item (count minus one) and restores the default
 * input panel. The help panel and expression container are hidden, the open-help button is shown
 * and the close-help button is hidden.
 */
package com.brarevio.lottery;

import android.view.View;

final class FeedbackMenuClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackMenuClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.messageList.setSelection(-1 + activity.messageList.getCount());
        activity.helpPanel.setVisibility(View.GONE);
        activity.openHelpButton.setVisibility(View.VISIBLE);
        activity.closeHelpButton.setVisibility(View.GONE);
        activity.expressionContainer.setVisibility(View.GONE);
    }
}
