/*
 * One-shot pre-draw hook. Before the next frame it unregisters itself, animates the reorder from
 * the grid's downPosition to the new position, and then records that position as downPosition.
 */
package com.brarevio.lottery.view;

import android.view.ViewTreeObserver;

final class DragPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	public final boolean onPreDraw() {
		observer.removeOnPreDrawListener(this);
		DragGridView.animateReorder(view, view.downPosition, position);
		// Updated only after animating, so animateReorder still receives the old start position.
		view.downPosition = position;
		// Returning true lets the pending frame draw.
		return true;
	}

	private final ViewTreeObserver observer;
	private final int position;
	final DragGridView view;
	
	DragPreDrawListener(DragGridView draggridview, ViewTreeObserver viewtreeobserver, int i) {
		super();
		view = draggridview;
		observer = viewtreeobserver;
		position = i;
	}
}
