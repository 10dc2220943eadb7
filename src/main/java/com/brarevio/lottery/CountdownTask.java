/*
 * Posts an empty message to the activity's handler on each run, keeping UI work off the timer
 * thread.
 */
package com.brarevio.lottery;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
	final SendCodeCallback owner;

	CountdownTask(SendCodeCallback callback) {
		owner = callback;
	}

	@Override
	public final void run() {
		owner.owner.handler.sendEmptyMessage(0);
	}
}
