package com.brarevio.lottery;

import android.view.MotionEvent;
import android.view.View;

final class FeedbackTouchListener implements View.OnTouchListener {
    final FeedbackActivity activity;

    FeedbackTouchListener(FeedbackActivity paramFeedbackActivity) {
        this.activity = paramFeedbackActivity;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        activity.showDefaultPanel();
        // Returning false leaves the event unconsumed, so the view still handles the touch after
        // the panel reset.
        return false;
    }
}
