/*
 * Hides the banner layout, then calls BuyHallView.stopAutoRefresh on the same view.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class HideLayerClickListener implements android.view.View.OnClickListener {

	final BuyHallView buyHallView;
	
	HideLayerClickListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onClick(View v) {
		buyHallView.bannerLayout.setVisibility(View.GONE);
		BuyHallView.stopAutoRefresh(buyHallView);

	}

}
