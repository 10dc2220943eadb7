/*
 * When its animation ends, swaps the owner's two layouts by hiding the one shown, starting the
 * slide-in animation on the other and making it visible, and flipping currentIndex between 1 and
 * 2.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.view.animation.Animation;

final class VerticalChangeToggleListener implements Animation.AnimationListener {

    final VerticalChangeView owner;

    VerticalChangeToggleListener(VerticalChangeView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (owner.currentIndex == 1) {
            owner.currentLayout.setVisibility(View.GONE);
            owner.nextLayout.startAnimation(owner.slideInAnim);
            owner.nextLayout.setVisibility(View.VISIBLE);
            // currentIndex is set last so the next end callback acts on the layout now visible;
            // e.g. 1 becomes 2 once nextLayout is shown.
            owner.currentIndex = 2;
        } else if (owner.currentIndex == 2) {
            owner.nextLayout.setVisibility(View.GONE);
            owner.currentLayout.startAnimation(owner.slideInAnim);
            owner.currentLayout.setVisibility(View.VISIBLE);
            owner.currentIndex = 1;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
