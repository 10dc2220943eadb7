/*
 * When the watched view reports a new size, scrolls the header and footer horizontally to the
 * reported width while keeping each one's own vertical offset. It then asks both views to redraw.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.listener.SizeListener;

final class HorizontalScrollListener2 implements SizeListener {
    final TrendChartsActivity activity;

    HorizontalScrollListener2(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        // The width argument is used directly as the x scroll position, not as a size.
        activity.headerScroll.scrollTo(width,
                activity.headerScroll.getScrollY());
        activity.footerScroll.scrollTo(width,
                activity.footerScroll.getScrollY());
        activity.headerScroll.postInvalidate();
        activity.footerScroll.postInvalidate();
    }
}
