/*
 * Hides overlayImage once the animation ends, so the view stays visible while the animation plays
 * and leaves the layout afterwards; start and repeat do nothing.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.view.animation.Animation;

final class HideImageAnimationListener implements Animation.AnimationListener {
    final BuyBaseActivity activity;

    HideImageAnimationListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.activity.overlayImage.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
