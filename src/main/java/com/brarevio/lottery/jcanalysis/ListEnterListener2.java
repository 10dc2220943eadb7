/*
 * Animation listener for SameHistroyOddsActivity whose start, repeat and end callbacks are all
 * empty, so attaching it changes nothing about how the animation plays out.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.animation.Animation;

final class ListEnterListener2 implements Animation.AnimationListener
{
    final SameHistroyOddsActivity activity;

    ListEnterListener2(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    public final void onAnimationEnd(Animation animation)
    {
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
