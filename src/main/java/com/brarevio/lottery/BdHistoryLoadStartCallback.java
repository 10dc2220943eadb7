package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BdHistoryLoadStartCallback implements PreExecuteCallback<String>
{
    BdHistoryLoadStartCallback(LotteryOpenJcBdHistoryActivity lotteryopenjcbdhistoryactivity) {
        activity = lotteryopenjcbdhistoryactivity;
    }

    @Override
    public final void onPreExecute()
    {
        // The response callback clears the old rows and dismisses the dialog stored in pgView.
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }

    final LotteryOpenJcBdHistoryActivity activity;
}
