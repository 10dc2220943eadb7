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
        // 8 is View.GONE, so the filter panel also stops taking layout space.
        activity.filterPanel.setVisibility(8);
    }

    final LotteryOpenJcBdHistoryActivity activity;
}
