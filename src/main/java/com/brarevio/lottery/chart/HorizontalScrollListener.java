/*
 * Keeps the header and body scrollers aligned horizontally: each report moves both to the given x
 * while keeping their own y, then asks both to redraw.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.listener.SizeListener;

final class HorizontalScrollListener implements SizeListener {
	final TrendChartsActivity activity;

	HorizontalScrollListener(TrendChartsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSizeChanged(int x, int y) {
		this.activity.headerScroll.scrollTo(x,
				this.activity.headerScroll.getScrollY());
		this.activity.bodyScroll.scrollTo(x,
				this.activity.bodyScroll.getScrollY());
		this.activity.headerScroll.postInvalidate();
		this.activity.bodyScroll.postInvalidate();
	}
}
