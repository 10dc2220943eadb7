package com.brarevio.lottery.buy;

import android.util.Log;

/**
 * Reloads omission data every 30 seconds while chartRunning is true.
 */
final class BuyBaseOmissionThread implements Runnable {
	final BuyBaseActivity activity;

	BuyBaseOmissionThread(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.chartRunning) {
			BuyBaseActivity.reloadIssueList(activity);
			// An interrupt is only logged; the loop stops only when chartRunning is cleared, and
			// it is read after the sleep.
			try {
				Thread.sleep(30000L);
			} catch (InterruptedException e) {
				Log.e("iws", "getOmission e:" + e);
			}
		}
	}
}
