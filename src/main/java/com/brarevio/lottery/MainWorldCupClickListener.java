/*
 * Click handler that opens a fixed web page: getIntentFromUrl turns the address into an Intent,
 * and startIntentSafely starts it with the activity's context.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class MainWorldCupClickListener implements View.OnClickListener
{
    MainWorldCupClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        AppUtils.startIntentSafely(activity.context, AppUtils.getIntentFromUrl(activity.context, "http://test.m.lottery.example/worldcup/final8.html?step=1"));
    }

    final MainActivity activity;
}
