/*
 * Sorts HuodongImgModel items by their start value in ascending natural order, using start's
 * compareTo; a null start on the left side throws a NullPointerException.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.HuodongImgModel;

import java.util.Comparator;

final class HuodongStartTimeComparator implements Comparator {
	
	final BuyHallView buyHallView;
	
	HuodongStartTimeComparator(BuyHallView view) {
		buyHallView = view;
	}
	
	@Override
	public final int compare(Object lhs2, Object rhs2) {

		final HuodongImgModel lhs = (HuodongImgModel) lhs2;
		final HuodongImgModel rhs = (HuodongImgModel) rhs2;
        return lhs.start.compareTo(rhs.start);
	}

}
