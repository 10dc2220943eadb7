/*
 * Passes each size change of the frame to one SizeListener as the old and new height only, after
 * FrameLayout's own handling; the width is never passed on.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brarevio.lottery.listener.SizeListener;

/**
 * FrameLayout that reports each change of its height (old, new) to a SizeListener, so the
 * screen can lay its header out again once the frame has its size.
 */
public class MyFramelayout extends FrameLayout {
	/**
	 * At most one listener is held; setting another replaces it, and null stops the reports.
	 */
	private SizeListener reloadCallback;

	public MyFramelayout(Context context) {
		super(context);
	}

	public MyFramelayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyFramelayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setReloadCallback(SizeListener listener) {
		reloadCallback = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (reloadCallback != null) {
			reloadCallback.onSizeChanged(oldh, h);
		}
	}
}
