/*
 * Final step after the shake. It sets each die's image from its value through getDiceImageRes, for
 * at most the first three values, then starts the roll layout's animation, whose end
 * DiceAnimationListener handles.
 */
package com.brarevio.lottery.view;

import android.widget.ImageView;

final class DiceImageUpdater implements java.lang.Runnable {
	public final void run() {
		if (values.length > 0) {
			ImageView imageview4 = thread.view.dice1View;
			DiceAnimationView dieanimationview1 = thread.view;
			// Example: values {2, 5} set only dice1 and dice2, and dice3 keeps whatever image it
			// last had.
			imageview4.setImageResource(DiceAnimationView.getDiceImageRes(values[0])); 
		}
		if (values.length >= 2) {
			ImageView imageview3 = thread.view.dice2View;
			DiceAnimationView dieanimationview = thread.view;
			imageview3.setImageResource(DiceAnimationView.getDiceImageRes(values[1]));
		}
		if (values.length >= 3) {
			ImageView imageview2 = thread.view.dice3View;
			DiceAnimationView dieanimationview2 = thread.view;
			imageview2.setImageResource(DiceAnimationView.getDiceImageRes(values[2]));
		}
		// Runs even when values is empty, so the roll animation always starts once shaking
		// finishes.
		thread.view.rollLayout.startAnimation(thread.view.rollAnimation);
	}

	private final int values[];
	final DiceAnimationThread thread;

	DiceImageUpdater(DiceAnimationThread diceanimationthread, int ai[]) {
		super();
		thread = diceanimationthread;
		values = ai;
	}
}
