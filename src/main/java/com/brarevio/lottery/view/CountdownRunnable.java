/*
 * Counts the shared seconds down to zero on a background thread, sending one code-1 message per
 * second. Starting from 3 it sends four messages, at 3, 2, 1 and 0, and leaves the counter at -1.
 */
package com.brarevio.lottery.view;

final class CountdownRunnable implements Runnable {
	public final void run() {
		for (; MessageDialog2.countdownSeconds >= 0; MessageDialog2.countdownSeconds--) {
			MessageDialog2.countdownHandler.sendEmptyMessage(1);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	final DialogBuilder builder;
	
	CountdownRunnable(DialogBuilder dialogbuilder) {
		super();
		builder = dialogbuilder;
	}
}
