/*
 * On any touch, restores the default panel through activity.showDefaultPanel and returns false, so
 * the touched view still handles the event.
 */
package com.brarevio.lottery;

import android.view.MotionEvent;
import android.view.View;

final class FeedbackTouchListener implements View.OnTouchListener {
    final FeedbackActivity activity;

    FeedbackTouchListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.showDefaultPanel();
        return false;
    }
}
