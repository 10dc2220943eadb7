package com.brarevio.lottery.view;

import com.anim.core.AnimatorAdapter;
import com.anim.core.Animator;

final class DragAnimationListener extends AnimatorAdapter {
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
