/*
 * Animation listener with empty start, repeat and end callbacks; setting it on an animation of
 * SameHistroyJlOddsActivity triggers no action at any stage.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.animation.Animation;

final class NoopAnimationListener2 implements Animation.AnimationListener {

    final SameHistroyJlOddsActivity activity;

    NoopAnimationListener2(SameHistroyJlOddsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation arg0) {
    }

    @Override
    public final void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public final void onAnimationEnd(Animation arg0) {
    }
}
