package com.brarevio.lottery;

import android.view.View;

final class JzJlHistoryHideClickListener implements View.OnClickListener
{
    JzJlHistoryHideClickListener(LotteryOpenJcJzJlHistoryActivity lotteryopenjcjzjlhistoryactivity) {
        activity = lotteryopenjcjzjlhistoryactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // GONE, not INVISIBLE: the filter layout also stops taking layout space.
        activity.filterLayout.setVisibility(View.GONE);
    }

    final LotteryOpenJcJzJlHistoryActivity activity;
}
