/*
 * When the data-loaded hook fires, shows a dialog for the current game explaining the chart terms:
 * current, average and maximum omission, and the chance ratio current ÷ average.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.view.DataLoadedCallback;

final class LegendTipCallback
  implements DataLoadedCallback
{
  LegendTipCallback(TrendChartsAllOmissionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDataLoaded()
  {
    String message = "当前遗漏：该号码自上次开出之后的连续未开期数。\n平均遗漏：是指所有遗漏值的平均值。\n最大遗漏：该号码历史上遗漏的最大值。\n欲出几率：当前遗漏÷平均遗漏";
    ChartDialog.showMessage(this.activity.context, this.activity.gameModel.gameCode, message);
  }
  
  final TrendChartsAllOmissionActivity activity;
}
