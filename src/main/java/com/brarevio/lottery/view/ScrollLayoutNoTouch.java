/*
 * Horizontal pager with the same layout rules as the touch-driven one: each child gets this
 * layout's exact width spec and is placed to the right of the previous visible child. It has no
 * touch handling, so the page changes only through snapToScreen, which jumps straight to index
 * times width. computeScroll applies Scroller offsets on redraw while the Scroller reports
 * progress.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ScrollLayoutNoTouch extends ViewGroup {

	private static final int DEFAULT_SCREEN = 0;
	private Scroller scroller; // Scroller
	private boolean scrollEnabled; // 是否可以滚屏
	private int currentScreen; // 当前Screen
	
	public ScrollLayoutNoTouch(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollLayoutNoTouch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.scrollEnabled = true;
		this.scroller = new Scroller(context);
		this.currentScreen = DEFAULT_SCREEN;
	}
	
	public final void disableScroll(){
		scrollEnabled = false;
	}

	/**
	 * Clamps the index to the existing children, so a value past either end shows the first or
	 * last page, then scrolls there at once with no animation.
	 */
	public final void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));// 当前项值纠正
		this.currentScreen = whichScreen;
		scrollTo(whichScreen * getWidth(), 0);
	}
	
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) { // 判断滑动是否完成
			scrollTo(scroller.getCurrX(), scroller.getCurrY()); // 重新开始滑动
			postInvalidate();
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int childCount = getChildCount();
		int childLeft = 0;
		for(int i=0; i<childCount; i++) {
			final View childView = getChildAt(i);
			if(childView.getVisibility() != View.GONE) {
				final int childWidth = childView.getMeasuredWidth();
				childView.layout(childLeft, 0, childLeft+childWidth, childView.getMeasuredHeight()); 
				childLeft += childWidth;
			}
		}
	}
	/**
	 * Only an EXACTLY width is accepted; every child is measured with this layout's own specs. The
	 * final scrollTo re-applies the current page offset, so after a width change from 480 to 600
	 * page 1 moves from 480 to 600.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		if (widthMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
		}
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// The children are given the same width and height as the scrollLayout
		final int count = getChildCount();
		for(int i=0; i<count; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		scrollTo(currentScreen*width, 0);
	}
	
	
}
