package com.brarevio.lottery.chart;

import com.brarevio.lottery.view.CloseCallback;

final class OmissionCloseListener implements CloseCallback {
	final TrendChartsAllOmissionActivity activity;

	OmissionCloseListener(TrendChartsAllOmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClose() {
		// The chosen numbers of the current play code are broadcast before finishing, so the buy screen receives them.
		this.activity.sendChosenNumbers(this.activity.playCode);
		this.activity.finish();
	}
}
