/*
 * Sorts match models by IssueShort in descending order by comparing the second argument against
 * the first. The comparison is lexicographic, so "9" sorts above "10".
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.LotteryOpenJcJzJlModel;

import java.util.Comparator;

final class BdHistoryIssueComparator implements Comparator
{
    BdHistoryIssueComparator(BdHistoryResponseCallback bdhistoryresponsecallback) {
        owner = bdhistoryresponsecallback;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        LotteryOpenJcJzJlModel lotteryopenjcjzjlmodel = (LotteryOpenJcJzJlModel)obj;
        return ((LotteryOpenJcJzJlModel)obj1).IssueShort.compareTo(lotteryopenjcjzjlmodel.IssueShort);
    }

    final BdHistoryResponseCallback owner;
}
