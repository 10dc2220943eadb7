/*
 * Close callback bound to the top bar button; onClose only forwards to startHemai on the
 * optimisation screen.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.view.CloseCallback;

/**
 * The top bar's "发起合买" button: hands the optimised bets to the co-buy screen.
 */
final class StartHemaiListener implements CloseCallback {
	final OptimizeActivity activity;

	StartHemaiListener(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClose() {
		activity.startHemai();
	}
}
