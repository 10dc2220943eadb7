/*
 * Sorts date strings in descending order by reversing String.compareTo, so zero-padded yyyy-MM-dd
 * keys put the newest date first.
 */
package com.brarevio.lottery;

import java.util.Comparator;

final class JzJlHistoryDateComparator
        implements Comparator
{
    JzJlHistoryDateComparator(JzJlHistoryResponseCallback jzjlhistoryresponsecallback) {
        owner = jzjlhistoryresponsecallback;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        String s = (String)obj;
        return ((String)obj1).compareTo(s);
    }

    final JzJlHistoryResponseCallback owner;
}
