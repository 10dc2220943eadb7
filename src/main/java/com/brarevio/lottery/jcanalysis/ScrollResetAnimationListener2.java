/*
 * Resets the activity's content view to scroll offset zero once an animation ends; the start and
 * repeat callbacks do nothing.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 滚动还原动画监听器
 */
final class ScrollResetAnimationListener2 implements AnimationListener {
    final OddsChangeJlActivity activity;

    ScrollResetAnimationListener2(OddsChangeJlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    /**
     * Runs only after the final frame, so the content jumps back to (0, 0) once, when the
     * animation has finished, rather than while it plays.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.content.scrollTo(0, 0);
    }
}
