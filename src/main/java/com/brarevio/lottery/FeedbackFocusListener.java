/*
 * When the watched view gains focus, it shows the open-help button and hides the close-help
 * button, the expression container and the help panel. Losing focus changes nothing.
 */
package com.brarevio.lottery;

import android.view.View;

final class FeedbackFocusListener implements View.OnFocusChangeListener {
    final FeedbackActivity activity;

    FeedbackFocusListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.openHelpButton.setVisibility(View.VISIBLE);
            activity.closeHelpButton.setVisibility(View.GONE);
            activity.expressionContainer.setVisibility(View.GONE);
            activity.helpPanel.setVisibility(View.GONE);
        }
    }
}
