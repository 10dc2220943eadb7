/*
 * Switch callback that calls togglePanel on the champion activity each time the switch fires.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class ChampionLoadListener implements SwitchCallback {
	final BuyChampionActivity activity;

	ChampionLoadListener(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSwitch() {
		activity.togglePanel();
	}
}
