/*
 * Animation listener bound to the odds-change activity; its start, repeat and end callbacks all do
 * nothing, so attaching it adds no behaviour to an animation.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.animation.Animation;

final class BlankAnimationListener implements Animation.AnimationListener {
    final OddsChangeActivity activity;

    BlankAnimationListener(OddsChangeActivity activitymain) {
        activity = activitymain;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
