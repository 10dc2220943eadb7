/*
 * Runs activity work by message code: 1 is a polling tick, 2 refreshes with the activity's
 * pendingData, and 3 reloads the data.
 */
package com.brarevio.lottery.chart;

import android.os.Handler;
import android.os.Message;

final class TrendChartsHandler extends Handler {
	final TrendChartsActivity activity;

	TrendChartsHandler(TrendChartsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			this.activity.pollReady = this.activity.checkPollReady();
			if (this.activity.pollReady && !this.activity.loading) {
				// A tick polls only when the activity is ready, not loading, and pollInterval ms
				// have passed since the last poll. With an interval of 10000, a tick 9000 ms after
				// the last poll returns without polling.
				if (System.currentTimeMillis()
						- this.activity.lastPollTime >= this.activity.pollInterval) {
					this.activity.lastPollTime = System.currentTimeMillis();
					this.activity.pollReady = false;
					this.activity.pollOnce();
					break;
				}
				// This return skips super.handleMessage, while every other path reaches it.
				return;
			}
			break;
		case 2:
			this.activity.refreshCurrentData(this.activity.pendingData);
			break;
		case 3:
			this.activity.reloadData();
		}

		super.handleMessage(message);
	}
}
