/*
 * Sorts BuyHallModel items by where their n value appears in the given order list.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BuyHallModel;

import java.util.Comparator;
import java.util.List;

final class BuyHallListOrderComparator implements Comparator {

	final BuyHallView buyHallView;
	private final List order;
	
	BuyHallListOrderComparator(BuyHallView view, List list) {
	    buyHallView = view;
	    order = list;
	}
	@Override
	public final int compare(Object lhs2, Object rhs2) {
		final BuyHallModel lhs = (BuyHallModel) lhs2;
		final BuyHallModel rhs = (BuyHallModel) rhs2;
		// indexOf gives -1 for values not in the list, so such items sort first: indices -1, 0, 2
		// sort in that order.
		if (order.indexOf(lhs.n) > order.indexOf(rhs.n)) {
			return 1;
		} else if (order.indexOf(lhs.n) < order.indexOf(rhs.n)) {
			return -1;
		}
		return 0;
	}

}
