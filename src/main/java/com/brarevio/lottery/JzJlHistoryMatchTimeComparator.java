/*
 * Sorts match models by MatchTime in descending order, so the latest match in a date group comes
 * first. This relies on MatchTime strings ordering lexicographically like the times they hold.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.LotteryOpenJcJzJlModel;

import java.util.Comparator;

final class JzJlHistoryMatchTimeComparator implements Comparator
{
    JzJlHistoryMatchTimeComparator(JzJlHistoryResponseCallback jzjlhistoryresponsecallback) {
        owner = jzjlhistoryresponsecallback;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        LotteryOpenJcJzJlModel lotteryopenjcjzjlmodel = (LotteryOpenJcJzJlModel)obj;
        return ((LotteryOpenJcJzJlModel)obj1).MatchTime.compareTo(lotteryopenjcjzjlmodel.MatchTime);
    }

    final JzJlHistoryResponseCallback owner;
}
