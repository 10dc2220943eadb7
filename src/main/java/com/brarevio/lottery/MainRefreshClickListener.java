/*
 * Click handler that only calls dismissAd on MainActivity, the same first step
 * MainHuodongClickListener takes before opening its link.
 */
package com.brarevio.lottery;

import android.view.View;

final class MainRefreshClickListener implements View.OnClickListener
{
    MainRefreshClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.dismissAd();
    }

    final MainActivity activity;
}
