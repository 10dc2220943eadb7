/*
 * Orders jc bet categories by their Seq field parsed as integers, so "10" sorts after "9". A null
 * or non-numeric Seq makes Integer.valueOf throw during the sort.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BetDataForJcContentModel;

import java.util.Comparator;

final class SeqComparator implements Comparator {
    final OrderDetailLoadCallback callback;

    SeqComparator(final OrderDetailLoadCallback callback)
    {
        this.callback = callback;

    }
    @Override
    public final int compare(Object o1,Object o2) {
        BetDataForJcContentModel x = (BetDataForJcContentModel) o1;
        BetDataForJcContentModel y = (BetDataForJcContentModel) o2;
        return Integer.valueOf(x.Seq).compareTo(Integer.valueOf(y.Seq));
    }
}
