/*
 * Animation listener that scrolls the odds-change activity's content view back to its origin (0,
 * 0) when an animation ends, undoing any scroll offset; start and repeat do nothing.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.animation.Animation;

final class ScrollResetAnimationListener implements Animation.AnimationListener {
    final OddsChangeActivity activity;

    ScrollResetAnimationListener(OddsChangeActivity activitymain) {
        activity = activitymain;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.content.scrollTo(0, 0);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
