/*
 * Click handler that calls the activity's ToggleFilter to open or close the date filter. The date
 * item handler also calls it, to close an open filter.
 */
package com.brarevio.lottery;

import android.view.View;

final class JzJlHistoryRefreshClickListener implements View.OnClickListener
{
    JzJlHistoryRefreshClickListener(LotteryOpenJcJzJlHistoryActivity lotteryopenjcjzjlhistoryactivity) {
        activity = lotteryopenjcjzjlhistoryactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.ToggleFilter();
    }

    final LotteryOpenJcJzJlHistoryActivity activity;
}
