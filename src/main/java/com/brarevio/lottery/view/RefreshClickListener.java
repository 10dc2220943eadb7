/*
 * Retry handler that hides the network error view, then requests the hall data again and reloads
 * the award status.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class RefreshClickListener implements android.view.View.OnClickListener{

	final BuyHallView buyHallView;
	
	RefreshClickListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onClick(View v) {
		buyHallView.networkWrongView.setVisibility(View.GONE);
		buyHallView.requestHallData();
		buyHallView.loadAwardStatus();

	}

}
