/*
 * Data-loaded callback that calls handleBack on the champion activity each time loading reports
 * completion.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.DataLoadedCallback;

final class ChampionRefreshListener implements DataLoadedCallback {
	final BuyChampionActivity activity;

	ChampionRefreshListener(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDataLoaded() {
		activity.handleBack();
	}
}
