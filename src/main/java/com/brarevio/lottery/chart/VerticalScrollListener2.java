/*
 * When the watched view reports a new size, scrolls the content view vertically to the reported
 * height, keeps its horizontal offset and then asks it to redraw.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.listener.SizeListener;

final class VerticalScrollListener2 implements SizeListener {
    final TrendChartsActivity activity;

    VerticalScrollListener2(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        activity.contentScroll.scrollTo(
                activity.contentScroll.getScrollX(), height);
        activity.contentScroll.postInvalidate();
    }
}
