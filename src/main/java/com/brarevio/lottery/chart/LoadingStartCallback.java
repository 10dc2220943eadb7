/*
 * Pre-execute hook that opens a progress dialog and stores it in activity.pgView, the field
 * AllOmissionResponseCallback dismisses.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class LoadingStartCallback
  implements PreExecuteCallback<String>
{
  LoadingStartCallback(TrendChartsAllOmissionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPreExecute()
  {
  	this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
  }
  
  final TrendChartsAllOmissionActivity activity;
}
