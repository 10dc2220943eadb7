package com.brarevio.lottery.chart;

import com.brarevio.lottery.listener.SizeListener;

final class HorizontalScrollListener implements SizeListener {
	final TrendChartsActivity activity;

	HorizontalScrollListener(TrendChartsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSizeChanged(int x, int y) {
		// Header and body get the same x offset so their columns stay lined up, and each keeps its
		// own vertical scroll.
		this.activity.headerScrollView.scrollTo(x,
				this.activity.headerScrollView.getScrollY());
		this.activity.bodyScrollView.scrollTo(x,
				this.activity.bodyScrollView.getScrollY());
		this.activity.headerScrollView.postInvalidate();
		this.activity.bodyScrollView.postInvalidate();
	}
}
