package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

/**
 * Flow layout: children go left to right and wrap to a new row once the row, with its gaps and
 * padding, reaches the parent width. Positions are computed in onMeasure and applied in onLayout.
 */
public class PredicateLayout extends LinearLayout {
	Hashtable childRects = new Hashtable();
	int currentLeft;
	int currentRight;
	int currentTop;
	int currentBottom;

	public PredicateLayout(Context context) {
		super(context);
	}

	public PredicateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Left edge of the child at childIndex, given how many children precede it in its row
	private int computeLeft(int countInRow, int childIndex) {
		int left;
		// Each earlier child in the row adds its width plus an 8px gap. For example, with padding
		// 0 and widths 40 and 60, the third child's left is 0+40+8+60+8 = 116.
		if (countInRow > 0)
			left = 8
					+ (computeLeft(countInRow - 1, childIndex - 1) + getChildAt(
							childIndex - 1).getMeasuredWidth());
		else
			left = getPaddingLeft();
		return left;
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new LinearLayout.LayoutParams(1, 1);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		int count = getChildCount();
		for (int j = 0;; j++) {
			if (j >= count)
				return;
			View child = getChildAt(j);
			MarginHolder childRect = (MarginHolder) this.childRects
					.get(child);
			// Rects come from the last onMeasure, so a child added since then has none and is not
			// laid out.
			if (childRect != null)
				child.layout(childRect.marginLeft,
						childRect.marginTop, childRect.marginRight,
						childRect.marginBottom);
			else
				Log.i("MyLayout", "error");
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int count = getChildCount();
		this.currentLeft = 0;
		this.currentRight = 0;
		this.currentTop = 5;
		this.currentBottom = 0;
		int index = 0;
		int rowStart = 0;
		int previousTop = 0;
		int rowWidth = 0;
		while (index < count) {
			View child = getChildAt(index);
			// Measured with unspecified specs, so each child takes its own desired size and its
			// layout params are not consulted.
			child.measure(0, 0);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			int newRowWidth = rowWidth + childWidth;
			MarginHolder childRect = new MarginHolder();
			this.currentLeft = computeLeft(index - rowStart, index);
			this.currentRight = (this.currentLeft + child
					.getMeasuredWidth());
			if (this.currentRight >= width) {
				// the child does not fit, start a new row with it
				this.currentLeft = 0;
				this.currentRight = (this.currentLeft + child
						.getMeasuredWidth());
				this.currentTop = (previousTop + childHeight + 5);
				// rowStart moves to this child so that computeLeft counts the following children
				// from it.
				rowStart = index;
			} else {
				childWidth = newRowWidth;
			}
			this.currentBottom = (this.currentTop + child
					.getMeasuredHeight());
			previousTop = this.currentTop;
			childRect.marginLeft = this.currentLeft;
			childRect.marginTop = (3 + this.currentTop);
			childRect.marginRight = this.currentRight;
			childRect.marginBottom = this.currentBottom;
			this.childRects.put(child, childRect);
			index++;
			rowWidth = childWidth;
		}
		// The height is the bottom of the last placed child; with no children it is 0.
		setMeasuredDimension(width, this.currentBottom);
	}
}
