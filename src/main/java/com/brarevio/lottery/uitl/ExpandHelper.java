/*
 * The constructor posts itself to the view's queue, so run sees laid-out bounds. run then grows
 * the view's hit rectangle by extra on every side and installs it as its parent's TouchDelegate.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Enlarges the touch area of a small view by 10dp on each side, through a TouchDelegate on its
 * parent, once the view has been laid out.
 */
public final class ExpandHelper implements Runnable {
	private final View view;
	private final int extra;

	public ExpandHelper(Context context, View view) {
		this.view = view;
		this.extra = AppUtils.dpToPx(context, 10);
		view.post(this);
	}

	@Override
	public void run() {
		// A detached view has no parent, and a root view's parent is not a View; both cases are
		// skipped.
		if (!(view.getParent() instanceof View)) {
			return;
		}
		Rect bounds = new Rect();
		view.getHitRect(bounds);
		// Negative insets grow the rect: with extra 20, (100, 100, 140, 140) becomes (80, 80, 160,
		// 160).
		bounds.inset(-extra, -extra);
		((View) view.getParent()).setTouchDelegate(new TouchDelegate(bounds, view));
	}
}
