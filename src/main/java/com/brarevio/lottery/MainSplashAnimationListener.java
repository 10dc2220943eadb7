/*
 * Animation listener that, when the animation ends, sets splashView to GONE and queues message 3
 * on activity.handler; MainHandler treats message 3 as a buy-hall refresh.
 */
package com.brarevio.lottery;

import android.view.View;
import android.view.animation.Animation;

final class MainSplashAnimationListener
        implements android.view.animation.Animation.AnimationListener
{
    MainSplashAnimationListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        activity.splashView.setVisibility(View.GONE);
        // A zero delay still posts the message, so the refresh runs after this callback returns.
        activity.handler.sendEmptyMessageDelayed(3, 0L);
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
