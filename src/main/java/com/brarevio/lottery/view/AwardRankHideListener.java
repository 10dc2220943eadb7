/*
 * Click handler that hides the award-rank view's network error view and asks the view to load its
 * data again.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class AwardRankHideListener implements android.view.View.OnClickListener {

	final AwardRankView rankView;
	
	AwardRankHideListener(AwardRankView view) {
		rankView = view;
	}
	@Override
	public final void onClick(View v) {
		rankView.networkWrongView.setVisibility(View.GONE);
		rankView.loadData();
	}

}
