/*
 * Animation listener that ignores start and repeat and, once the animation ends, calls the owning
 * BallChooseView's dealClick, so that click handling runs only after the animation has finished.
 */
package com.brarevio.lottery.view;

import android.view.animation.Animation;

final class BallChooseAnimEndListener implements Animation.AnimationListener {

    final BallChooseView owner;

    BallChooseAnimEndListener(BallChooseView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.dealClick();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
