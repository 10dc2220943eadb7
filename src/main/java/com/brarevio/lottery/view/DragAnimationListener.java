/*
 * Clears the grid's reorderEnabled flag when a reorder animation starts and sets it again when
 * that animation ends.
 */
package com.brarevio.lottery.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class DragAnimationListener extends AnimatorListenerAdapter {
	@Override
	public final void onAnimationStart(Animator animator) {
		view.reorderEnabled = false;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		view.reorderEnabled = true;
	}

	final DragGridView view;

	DragAnimationListener(DragGridView draggridview) {
		super();
		view = draggridview;
	}
}
