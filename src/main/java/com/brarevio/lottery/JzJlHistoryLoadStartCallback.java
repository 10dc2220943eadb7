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
        // Rows are cleared before the request starts; the response callback dismisses the dialog
        // stored in pgView.
        activity.expandableListView.removeAllViews();
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }

    final LotteryOpenJcJzJlHistoryActivity activity;
}
