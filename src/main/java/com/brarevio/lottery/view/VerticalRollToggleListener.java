/*
 * When its animation ends, hides whichever layout currentIndex marks as shown, starts slideInAnim
 * on the other and makes it visible, then flips currentIndex between 1 and 2; values other than 1
 * or 2 change nothing.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.view.animation.Animation;

final class VerticalRollToggleListener implements Animation.AnimationListener {

    final VerticalRollView owner;

    VerticalRollToggleListener(VerticalRollView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (owner.currentIndex == 1) {
            owner.currentLayout.setVisibility(View.GONE);
            owner.nextLayout.startAnimation(owner.slideInAnim);
            owner.nextLayout.setVisibility(View.VISIBLE);
            owner.currentIndex = 2;
        } else if (owner.currentIndex == 2) {
            owner.nextLayout.setVisibility(View.GONE);
            owner.currentLayout.startAnimation(owner.slideInAnim);
            owner.currentLayout.setVisibility(View.VISIBLE);
            // The index is updated after the swap so the next end callback finds currentLayout,
            // shown again, marked by 1.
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
