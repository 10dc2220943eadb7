/*
 * Animation listener that scrolls the activity's slidePanel back to offset (0, 0) once the
 * animation ends. Its start and repeat callbacks do nothing.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.animation.Animation;

final class ScrollResetAnimationListener3 implements Animation.AnimationListener {

    final SameHistroyJlOddsActivity activity;

    ScrollResetAnimationListener3(SameHistroyJlOddsActivity activity) {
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
        activity.slidePanel.scrollTo(0, 0);
    }
}
