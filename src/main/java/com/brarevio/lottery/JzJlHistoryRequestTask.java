/*
 * get() blocks on a post of the activity's param to the sporttery prize URL, made through the
 * HttpClientHelper from getInstance, and returns whatever the post yields. param must be set
 * before get() runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class JzJlHistoryRequestTask implements ResultSupplier
{
    JzJlHistoryRequestTask(LotteryOpenJcJzJlHistoryActivity lotteryopenjcjzjlhistoryactivity) {
        activity = lotteryopenjcjzjlhistoryactivity;
    }

    @Override
    public final Object get()
    {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getSportteryPrizeUrl(), activity.param);
    }

    final LotteryOpenJcJzJlHistoryActivity activity;
}
