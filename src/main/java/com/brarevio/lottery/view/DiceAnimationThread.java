/*
 * Background thread that posts one rotation step to the view's handler every 100 ms for the shake
 * duration. Its finally block always posts the final dice faces, even after an exception. Example:
 * a shakeDuration of 1000 gives ten rotation posts.
 */
package com.brarevio.lottery.view;

import android.util.Log;

final class DiceAnimationThread extends Thread {
	private final int values[];

	public final void run() {
		try {
			int i = 0;
			try {
				for (; i < view.shakeDuration; i += 100) {
					Thread.yield();
					view.handler.post(new DiceHideUpdater(this, values));
					sleep(100L);
				}

			} catch (Exception exception) {
				Log.e("iws", (new StringBuilder()).append("DiceAnimationThread e:").append(exception).toString());
			}
		} finally {
			view.handler.post(new DiceImageUpdater(this, values));
		}
	}
	final DiceAnimationView view;


	DiceAnimationThread(DiceAnimationView dieanimationview, int ai[]) {
		super();
		view = dieanimationview;
		values = ai;
	}
}
