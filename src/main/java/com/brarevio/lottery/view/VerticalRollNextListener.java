/*
 * When its animation ends, slides out the visible layout and writes the next openList entry,
 * formatted as HTML bonus text, into the text of the hidden layout, so the new text is in place
 * before that layout slides in. displayState steps through the list and wraps back to 0 after the
 * last entry.
 */
package com.brarevio.lottery.view;

import android.text.Html;
import android.view.animation.Animation;

final class VerticalRollNextListener implements Animation.AnimationListener {

    final VerticalRollView owner;

    VerticalRollNextListener(VerticalRollView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (owner.currentIndex == 1) {
            owner.currentLayout.startAnimation(owner.slideOutAnim);
            // The index wraps: with 3 entries it goes 0, 1, 2 and then back to 0, since 2 + 1
            // exceeds the last index of 2.
            if (owner.displayState + 1 <= owner.openList.size() - 1)
                owner.displayState++;
            else
                owner.displayState = 0;
            owner.nextText.setText(Html.fromHtml(com.brarevio.lottery.uitl.TextUtil.formatBonusHtml(owner.openList
                    .get(owner.displayState))));
        } else if (owner.currentIndex == 2) {
            owner.nextLayout.startAnimation(owner.slideOutAnim);
            if (owner.displayState + 1 <= owner.openList.size() - 1)
                owner.displayState++;
            else
                owner.displayState = 0;
            owner.currentText.setText(Html.fromHtml(com.brarevio.lottery.uitl.TextUtil.formatBonusHtml(owner.openList
                    .get(owner.displayState))));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
