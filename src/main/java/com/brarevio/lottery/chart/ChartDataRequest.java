/*
 * Fetches game data: get() posts the stored parameters to ApiUrls.getGameUrl() through the
 * HttpClientHelper for the activity's context and returns whatever post returns.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class ChartDataRequest
  implements ResultSupplier
{
  /**
   * The map is kept by reference, so changes the caller makes before get() runs are sent.
   */
  ChartDataRequest(TrendChartsAllOmissionActivity activity, HashMap<String, String> requestParams)
  {
	  this.activity = activity;
	  params = requestParams;
  }

  @Override
  public final Object get()
  {
    return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getGameUrl(), this.params);
  }
  
  private final HashMap<String, String> params;
  final TrendChartsAllOmissionActivity activity;
}
