/*
 * A ScrollView that reports each scroll change to an optional SizeListener. It also declines to
 * intercept drags that have moved more horizontally than vertically, so children that scroll
 * sideways keep those gestures.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;
import com.brarevio.lottery.listener.SizeListener;

public class VerticalScrollView extends ScrollView {

	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	// notified with the new scroll position
	private SizeListener scrollListener;
	public final void setScrollListener(SizeListener listener) {
		scrollListener = listener;
	}
	
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(scrollListener != null) {
			// The listener's onSizeChanged receives the new horizontal and vertical scroll
			// offsets, not a size.
			scrollListener.onSizeChanged(l, t);
		}
	}
	
	private float lastX;
	private float lastY;
	private float totalDx;
	private float totalDy;
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				totalDx = totalDy = 0;
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();
				float y = event.getY();
				// Distances are summed as absolute values since ACTION_DOWN, so back-and-forth
				// motion counts in full. For example, moves of (5,2) then (4,1) give 9 against 3,
				// and the drag stays with the children.
				totalDx += Math.abs(x - lastX);
				totalDy += Math.abs(y - lastY);
				lastX = x;
				lastY = y;
				if (totalDx > totalDy) { // mostly horizontal: leave the gesture to the children
					return false;
				}
				break;
		}
		return super.onInterceptTouchEvent(event);
	}
	
	
}
