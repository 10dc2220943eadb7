/*
 * Sets the activity's loading flag before a request starts; TrendChartsHandler skips its polling
 * tick while the flag is set.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class LoadStartListener implements PreExecuteCallback<String> {
	final TrendChartsActivity activity;

	LoadStartListener(TrendChartsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		this.activity.loading = true;
	}
}
