/*
 * Starts a drag. It marks dragging through startDragging, vibrates for 50 ms, hides the pressed
 * item, and draws its bitmap as the floating image at the touch-down point.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class DragStartRunnable implements Runnable {
	public final void run() {
		DragGridView.startDragging(view);
		view.vibrator.vibrate(50L);
		view.dragView.setVisibility(View.INVISIBLE);
		DragGridView.createDragImage(view, view.dragBitmap, view.downX, view.downY);
	}
	final DragGridView view;
	
	DragStartRunnable(DragGridView draggridview) {
		super();
		view = draggridview;
	}
}
