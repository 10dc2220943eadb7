/*
 * Sorts date strings in descending order by reversing String.compareTo, so zero-padded yyyy-MM-dd
 * keys put the newest date first.
 */
package com.brarevio.lottery;

import java.util.Comparator;

final class BdHistoryDateComparator implements Comparator
{
    BdHistoryDateComparator(BdHistoryResponseCallback bdhistoryresponsecallback) {
        owner = bdhistoryresponsecallback;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        String s = (String)obj;
        return ((String)obj1).compareTo(s);
    }

    final BdHistoryResponseCallback owner;
}
