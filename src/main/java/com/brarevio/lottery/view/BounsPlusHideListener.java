/*
 * Animation listener that, when its animation ends, sets the owner's ballFour view to GONE, so the
 * view stays visible while animating and then drops out of layout entirely.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.view.animation.Animation;

final class BounsPlusHideListener implements Animation.AnimationListener {

    final BounsPlusAnimationView owner;

    BounsPlusHideListener(BounsPlusAnimationView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.ballFour.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
