/*
 * Finish listener that reloads SameHistroyJlOddsActivity's data by calling loadData each time
 * onFinish fires.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.FinishListener;

final class RefreshCallback2 implements FinishListener {

	final SameHistroyJlOddsActivity activity;

	RefreshCallback2(SameHistroyJlOddsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.loadData();
	}

}
