/*
 * When its animation ends, starts the slide-out animation on whichever of the owner's two layouts
 * is showing: currentLayout when currentIndex is 1 and nextLayout when it is 2; any other index
 * starts nothing.
 */
package com.brarevio.lottery.view;

import android.view.animation.Animation;

final class VerticalChangeNextListener implements Animation.AnimationListener {

    final VerticalChangeView owner;

    VerticalChangeNextListener(VerticalChangeView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (owner.currentIndex == 1) {
            owner.currentLayout.startAnimation(owner.slideOutAnim);
        } else if (owner.currentIndex == 2) {
            owner.nextLayout.startAnimation(owner.slideOutAnim);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
