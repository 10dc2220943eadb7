/*
 * Keeps the header and body scrolled together horizontally. Each callback moves both views to
 * scrollX, keeps each view's own vertical offset and ignores scrollY. It then requests a redraw
 * through postInvalidate, which also works off the UI thread.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.listener.SizeListener;

final class ScrollSyncListener
  implements SizeListener
{
  final TrendChartsActivity activity;

  ScrollSyncListener(TrendChartsActivity activity)
  {
	  this.activity = activity;
  }

  @Override
  public final void onSizeChanged(int scrollX, int scrollY)
  {
	  this.activity.headerScroll.scrollTo(scrollX, this.activity.headerScroll.getScrollY());
	  
	  this.activity.bodyScroll.scrollTo(scrollX, this.activity.bodyScroll.getScrollY());
	  
	  this.activity.headerScroll.postInvalidate();
	  this.activity.bodyScroll.postInvalidate();
  }
}
