/*
 * Timer tick that only sends empty message 1 to the activity's handler, which handles it on its
 * own thread.
 */
package com.brarevio.lottery.buy;

import java.util.TimerTask;

final class BuyBaseTimerTask extends TimerTask {
	final BuyBaseActivity activity;

	BuyBaseTimerTask(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.messageHandler.sendEmptyMessage(1);
	}
}
