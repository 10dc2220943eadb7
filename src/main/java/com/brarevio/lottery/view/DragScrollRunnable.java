/*
 * Auto-scroll tick while dragging. When moveY is past downScrollBound it scrolls by 20 pixels;
 * when it is above upScrollBound it scrolls by -20. In either case it reposts itself after 25 ms;
 * otherwise it stops.
 */
package com.brarevio.lottery.view;

final class DragScrollRunnable implements Runnable {

	final DragGridView view;
	
	DragScrollRunnable(DragGridView draggridview) {
		super();
		view = draggridview;
	}

	public final void run() {
		// When moveY is outside a bound, this removal does not end the loop, because the branch
		// below posts the runnable again.
		if (view.getFirstVisiblePosition() == 0
				|| view.getLastVisiblePosition() == -1 + view.getCount())
			view.handler.removeCallbacks(view.scrollRunnable);

		int i = 0;
		if (view.moveY > view.downScrollBound) {
			i = 20;
			view.handler.postDelayed(view.scrollRunnable, 25L);
		} else if (view.moveY < view.upScrollBound) {
			i = -20;
			view.handler.postDelayed(view.scrollRunnable, 25L);
		} else {
			i = 0;
			view.handler.removeCallbacks(view.scrollRunnable);
		}

		view.smoothScrollBy(i, 10);
	}
}
