/*
 * Click handler that toggles the issue filter panel, but only once analysisAdapter exists;
 * BdHistoryResponseCallback creates it on the first successful load.
 */
package com.brarevio.lottery;

import android.view.View;

final class BdHistoryRefreshClickListener implements View.OnClickListener
{
    BdHistoryRefreshClickListener(LotteryOpenJcBdHistoryActivity lotteryopenjcbdhistoryactivity) {
        activity = lotteryopenjcbdhistoryactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.analysisAdapter != null)
            activity.toggleFilterPanel();
    }

    final LotteryOpenJcBdHistoryActivity activity;
}
