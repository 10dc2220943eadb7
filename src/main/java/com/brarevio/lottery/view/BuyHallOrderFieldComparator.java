/*
 * Sorts BuyHallModel items by their order field, highest first: order 5 comes before order 2,
 * because 2 - 5 is negative.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BuyHallModel;

import java.util.Comparator;

final class BuyHallOrderFieldComparator implements Comparator {

	final BuyHallView buyHallView;
	
	BuyHallOrderFieldComparator(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final int compare(Object lhs2, Object rhs2) {
		final BuyHallModel lhs = (BuyHallModel) lhs2;
		final BuyHallModel rhs = (BuyHallModel) rhs2;
		return rhs.order - lhs.order;
	}

}
