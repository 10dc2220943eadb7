/*
 * Click handler bound to a dice animation view; its onClick does nothing.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class DiceClickListener implements android.view.View.OnClickListener {
	public final void onClick(View v) {
	}
	final DiceAnimationView view;
	
	DiceClickListener(DiceAnimationView dieanimationview) {
		super();
		view = dieanimationview;
	}
}
