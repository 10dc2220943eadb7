/*
 * Scrolls the content view smoothly to the top of the shown rows. For example, 50 rows in all, 30
 * shown and a row height of 40 give y = 800.
 */
package com.brarevio.lottery.chart;

final class ScrollRunnable implements Runnable {
    final TrendChartsActivity activity;

    ScrollRunnable(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 滚动到显示行的起始位置
        int scrollY = (activity.allRows.size() - activity.shownRows.size())
                * activity.rowHeight;
        activity.contentScroll.smoothScrollTo(0, scrollY);
    }
}
