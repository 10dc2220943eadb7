/*
 * When the finish callback fires, this reloads the history for the stored startDate and endTime,
 * so a reload repeats the last range chosen by a date tap.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.FinishListener;

final class JzJlHistoryReloadListener implements FinishListener
{
    JzJlHistoryReloadListener(LotteryOpenJcJzJlHistoryActivity lotteryopenjcjzjlhistoryactivity) {
        activity = lotteryopenjcjzjlhistoryactivity;
    }

    @Override
    public final void onFinish()
    {
        activity.loadHistory(activity.startDate, activity.endTime);
    }

    final LotteryOpenJcJzJlHistoryActivity activity;
}
