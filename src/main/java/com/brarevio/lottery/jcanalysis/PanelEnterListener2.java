/*
 * When the animation ends, puts slidePanel back at scroll position 0,0; scrollTo sets an absolute
 * offset, so repeated calls give the same result. Start and repeat do nothing.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.animation.Animation;

final class PanelEnterListener2 implements Animation.AnimationListener
{

    final SameHistroyOddsActivity activity;

    PanelEnterListener2(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    public final void onAnimationEnd(Animation animation)
    {
        activity.slidePanel.scrollTo(0, 0);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
