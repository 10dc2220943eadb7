/*
 * When a page is selected, highlights its indicator and stores the index in sequence, the counter
 * that the banner rotation moves forward.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.SelectionListener;

final class BuyHallPageChangeListener implements SelectionListener {

	final BuyHallView buyHallView;
	
	BuyHallPageChangeListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onItemSelected(int index) {
		BuyHallView.selectIndicator(buyHallView, index);

		buyHallView.sequence = index;
	}

}
