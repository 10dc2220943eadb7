/*
 * Timer job that posts message 1 to the activity's handler, moving each tick from the timer thread
 * to the handler's thread.
 */
package com.brarevio.lottery.chart;

import java.util.TimerTask;

final class RefreshTask extends TimerTask
{
  RefreshTask(TrendChartsAllOmissionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this. activity.handler.sendEmptyMessage(1);
  }
  
  final TrendChartsAllOmissionActivity activity;
}
