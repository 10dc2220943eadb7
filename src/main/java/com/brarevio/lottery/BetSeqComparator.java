/*
 * Orders BetDataForJcContentModel rows by their Seq string read as an integer, so "10" sorts after
 * "9". A Seq that is not a number makes Integer.valueOf throw NumberFormatException.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BetDataForJcContentModel;

import java.util.Comparator;

final class BetSeqComparator implements Comparator
{
    final HemaiDetailResultHandler owner;

    BetSeqComparator(HemaiDetailResultHandler resulthandler){
        owner = resulthandler;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        BetDataForJcContentModel o1 = (BetDataForJcContentModel)obj;
        BetDataForJcContentModel o2 = (BetDataForJcContentModel)obj1;
        Integer i1 = Integer.valueOf(o1.Seq);
        Integer i2 = Integer.valueOf(o2.Seq);
        return i1.compareTo(i2);
    }
}
