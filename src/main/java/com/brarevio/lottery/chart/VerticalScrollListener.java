/*
 * Moves the content scroller to the reported y while keeping its own x, then asks it to redraw.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.listener.SizeListener;

final class VerticalScrollListener implements SizeListener {
		final TrendChartsActivity activity;

		VerticalScrollListener(TrendChartsActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onSizeChanged(int x, int y) {
			this.activity.contentScroll.scrollTo(
					this.activity.contentScroll.getScrollX(), y);
			this.activity.contentScroll.postInvalidate();
		}
	}
