/*
 * Touch listener that, on each finger lift, sets the menu drawer's touch mode from the scroll
 * view's position, and records lastScrollY when the view is away from the top.
 */
package com.brarevio.lottery.buy;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTopTouchListener implements View.OnTouchListener {
	final BuyBaseActivity activity;

	ScrollTopTouchListener(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// on ACTION_UP: allow the drawer gesture only while scrolled to the top
		if (event.getAction() == MotionEvent.ACTION_UP)
			if (activity.scrollView.getScrollY() <= 2) {
				activity.menuDrawer.setTouchMode(2);
			} else {
				activity.lastScrollY = activity.scrollView.getScrollY();
				activity.menuDrawer.setTouchMode(0);

			}
		// Returning false leaves the event unconsumed, so the scroll view still handles the touch
		// itself.
		return false;
	}
}
