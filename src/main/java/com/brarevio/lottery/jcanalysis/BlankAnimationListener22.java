/*
 * Implements every AnimationListener callback as empty, so an animation given this listener plays
 * with no side effect on the held activity or its views.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 空动画监听器
 */
final class BlankAnimationListener22 implements AnimationListener {
    final OddsChangeJlActivity activity;

    BlankAnimationListener22(OddsChangeJlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
