/*
 * Switch callback that only toggles the activity's choose panel, the same toggle an item click
 * triggers.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.view.SwitchCallback;

final class OmissionRefreshListener implements SwitchCallback {
	final TrendChartsAllOmissionActivity activity;

	OmissionRefreshListener(TrendChartsAllOmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSwitch() {
		this.activity.toggleChoosePanel();
	}
}
