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
        // Old rows are cleared before the request; the response callback dismisses the dialog
        // stored in pgView.
        activity.expandableList.removeAllViews();
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }

    final LotteryOpenJcBdHistoryActivity activity;
}
