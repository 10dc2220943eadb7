/*
 * Animation listener that sets the odds-change activity's drawer to GONE when an animation ends,
 * so it takes no layout space; start and repeat are ignored.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.view.animation.Animation;

final class HideOnAnimationEndListener implements Animation.AnimationListener {
    final OddsChangeActivity activity;

    HideOnAnimationEndListener(OddsChangeActivity activitymain) {
        activity = activitymain;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.drawer.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
