/*
 * Runs on the handler's thread as one shake step and rotates the image of each die that has a
 * value. One value rotates dice1, two values also rotate dice2, and three or more rotate all
 * three. The values are counted here but never read.
 */
package com.brarevio.lottery.view;

final class DiceHideUpdater implements java.lang.Runnable {
	public final void run() {
		if (values.length > 0) {
			DiceAnimationView dieanimationview3 = thread.view;
			DiceAnimationView.rotateDiceImage(thread.view.dice1View);
		}
		if (values.length >= 2) {
			DiceAnimationView dieanimationview2 = thread.view;
			DiceAnimationView.rotateDiceImage(thread.view.dice2View);
		}
		if (values.length >= 3) {
			DiceAnimationView dieanimationview1 = thread.view;
			DiceAnimationView.rotateDiceImage(thread.view.dice3View);
		}
	}

	private final int values[];
	final DiceAnimationThread thread;
	
	DiceHideUpdater(DiceAnimationThread diceanimationthread, int ai[]) {
		super();
		thread = diceanimationthread;
		values = ai;
	}
}
