/*
 * Hides the menu overlay of JingjicaiAnalysisJLActivity once the animation ends, so the overlay
 * stays visible throughout the animation; start and repeat events are ignored.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.view.animation.Animation;

final class JlHideListener implements Animation.AnimationListener {
    final JingjicaiAnalysisJLActivity activity;

    JlHideListener(JingjicaiAnalysisJLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.menuOverlay.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
