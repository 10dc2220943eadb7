package com.brarevio.lottery.leauge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

/**
 * Flow layout: children go left to right and wrap to a new row when the row, with its gaps and
 * padding, reaches the available width.
 */
public class PredicateLayout extends LinearLayout {
	int left;
	int right;
	int top;
	int bottom;
/**
 * Holds the bounds for each child in our layout
 */
	Hashtable<View, LineMeasure> childBounds = new Hashtable<View, LineMeasure>();

	/**
	 * Takes the same params as super constructor
	 */
	public PredicateLayout(Context context) {
		super(context);

	}

	/**
	 * Takes the same params as super constructor
	 */
	public PredicateLayout(Context context,
                           AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	/**
	 * Computes the left coordinate of the current child in the predicate layout.
	 * 
	 * @param numItemsToMeasure
	 *            Number of items / children to measure (iterated recursively, should be less than number
	 *            of children)
	 * @param currentChildIndex
	 *            Index of the child who's left bound we are trying to compute
	 * @return The left coordinate of child with index currentChildIndex
	 */
	private int computeLeft(int numItemsToMeasure,int currentChildIndex) {

		// Left edge is paddingLeft plus each earlier child's width on the row plus 8 px. Widths 40
		// and 60 put the third child at paddingLeft + 116.
		if (numItemsToMeasure > 0) {
			return computeLeft(numItemsToMeasure - 1, currentChildIndex - 1)
					+ this.getChildAt(currentChildIndex - 1).getMeasuredWidth() + 8/*padding*/;
		}

		return this.getPaddingLeft();
	}

	@Override
	protected android.widget.LinearLayout.LayoutParams generateDefaultLayoutParams() {
		// Children are measured unspecified in onMeasure, so these 1x1 params never limit their
		// size.
		return new LinearLayout.LayoutParams(1, 1);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t,int r, int b) {
		final int numChildren = this.getChildCount();
		for (int i = 0; i < numChildren; i++) {
			View child = this.getChildAt(i);
			LineMeasure bounds = this.childBounds.get(child);
			// A child without bounds from the last measure pass is logged and not laid out.
			if (null != bounds) {
				child.layout(bounds.left, bounds.top, bounds.right,bounds.bottom);
			} else {
				Log.i("MyLayout", "error");
			}
		}
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		int width = MeasureSpec.getSize(pWidthMeasureSpec);
		int n = this.getChildCount();

		left = 0;
		right = 0;
		top = 5;
		bottom = 0;
		int firstItemIndex = 0;
		int lastTop = 0;
		// summed width of the children on the current row
		int rowWidth = 0;
		for (int i = 0; i < n; i++) {
			View child = this.getChildAt(i);
			// measure(0, 0) is UNSPECIFIED in both directions, so each child takes its natural
			// size.
			child.measure(0, 0);
			int iChildWidth = child.getMeasuredWidth();
			int iChildHeight = child.getMeasuredHeight();

			int newRowWidth = rowWidth + iChildWidth;
			LineMeasure bounds = new LineMeasure(this);

			left = computeLeft(i - firstItemIndex, i);
			right = left + child.getMeasuredWidth();
			// ">=" means a row that exactly fills the width also wraps.
			if (right >= width) {
				// start a new row
				left = 0;
				right = left + child.getMeasuredWidth();
				// The new row's top is the previous row's top plus this child's height plus 5.
				top = lastTop + iChildHeight + 5/*padding*/;
				firstItemIndex = i;
				rowWidth = iChildWidth;
			} else {
				rowWidth = newRowWidth;
			}

			bottom = top + child.getMeasuredHeight();
			lastTop = top;

			bounds.left = left;
			// Only top gets the extra 3 px; bottom is left unchanged.
			bounds.top = top + 3/*padding*/;
			bounds.right = right;
			bounds.bottom = bottom;

			this.childBounds.put(child, bounds);

		}
		// Height is the bottom of the last child measured; no children gives 0.
		this.setMeasuredDimension(width, bottom);
	}
}
