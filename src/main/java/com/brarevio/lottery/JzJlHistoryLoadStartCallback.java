package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class JzJlHistoryLoadStartCallback implements PreExecuteCallback<String>
{
    JzJlHistoryLoadStartCallback(LotteryOpenJcJzJlHistoryActivity lotteryopenjcjzjlhistoryactivity) {
        activity = lotteryopenjcjzjlhistoryactivity;
    }

    @Override
    public final void onPreExecute()
    {
        // The response callback clears the rows and dismisses the dialog stored in pgView.
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }

    final LotteryOpenJcJzJlHistoryActivity activity;
}
