/*
 * Fetches the all-number omission table: get() posts the stored parameter map to the omission data
 * URL through the HttpClientHelper instance for the activity's context and returns the raw
 * response.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class AllOmissionDataRequest
 implements ResultSupplier 
{
  AllOmissionDataRequest(TrendChartsAllOmissionActivity activity, HashMap<String, String> omissionParams)
  {
	  this.activity = activity;
	  params = omissionParams;
  }

  @Override
  public final Object get()
  {
    // The helper is looked up on each call, and its result is passed back unchanged.
    return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getOmissionDataUrl(), this.params);
  }
  
  private final HashMap<String, String> params;
  final TrendChartsAllOmissionActivity activity;
}
