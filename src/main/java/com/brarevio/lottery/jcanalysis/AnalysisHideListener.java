/*
 * Hides the drawer mask only when the animation ends, so the mask stays on screen while the
 * animation plays; start and repeat events do nothing.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.view.animation.Animation;

final class AnalysisHideListener implements Animation.AnimationListener {
    final JingjicaiAnalysisActivity activity;

    AnalysisHideListener(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.drawerMaskLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
