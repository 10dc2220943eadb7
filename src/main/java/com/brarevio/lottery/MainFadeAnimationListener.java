/*
 * Animation listener that sets overlayView to GONE when the animation ends, so the faded overlay
 * no longer covers the screen or takes touches; start and repeat events are ignored.
 */
package com.brarevio.lottery;

import android.view.View;
import android.view.animation.Animation;

final class MainFadeAnimationListener
        implements android.view.animation.Animation.AnimationListener
{
    MainFadeAnimationListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        activity.overlayView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    final MainActivity activity;
}
