package com.brarevio.lottery.chart;

import com.brarevio.lottery.view.CloseCallback;

final class OmissionCloseListener implements CloseCallback {
	final TrendChartsAllOmissionActivity activity;

	OmissionCloseListener(TrendChartsAllOmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClose() {
		// The current play code is set as the result before finishing, so the caller receives it.
		this.activity.setPlayCodeResult(this.activity.playCode);
		this.activity.finish();
	}
}
