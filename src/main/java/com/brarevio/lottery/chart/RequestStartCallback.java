/*
 * Pre-execute hook that sets refreshFlag, so RefreshHandler skips ticks until
 * CurrentGameResponseCallback clears it.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class RequestStartCallback
  implements PreExecuteCallback<String>
{
  RequestStartCallback(TrendChartsAllOmissionActivity activity)
  {
	  this.activity = activity;
  }

  @Override
  public final void onPreExecute()
  {
	  this.activity.refreshFlag = true;
  }
  
  final TrendChartsAllOmissionActivity activity;
}
