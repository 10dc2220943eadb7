package com.brarevio.lottery;

import android.view.View;

final class BdHistoryHideClickListener implements View.OnClickListener
{
    BdHistoryHideClickListener(LotteryOpenJcBdHistoryActivity lotteryopenjcbdhistoryactivity) {
        activity = lotteryopenjcbdhistoryactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // GONE, not INVISIBLE: the filter panel also stops taking layout space.
        activity.filterPanel.setVisibility(View.GONE);
    }

    final LotteryOpenJcBdHistoryActivity activity;
}
