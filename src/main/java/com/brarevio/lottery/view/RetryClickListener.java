/*
 * Forwards a click to the owning NetworkWrongView's messageText, so that view's own click listener
 * runs.
 */
package com.brarevio.lottery.view;

import android.view.View;

/**
 * The retry text does what a tap on the message does: it runs the retry listener the owner set.
 */
final class RetryClickListener implements View.OnClickListener {
	final NetworkWrongView outerView;

	RetryClickListener(final NetworkWrongView networkWrongView) {
		outerView = networkWrongView;
	}

	@Override
	public final void onClick(View v) {
		outerView.messageText.performClick();
	}
}
