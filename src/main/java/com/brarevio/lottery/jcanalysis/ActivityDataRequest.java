/*
 * Makes the activity's main data request: get() posts activity.param to the URL from
 * ApiUrls.getLanQiuSportteryTakingonDataUrl() through the shared HttpClientHelper and returns the
 * raw response.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ActivityDataRequest implements ResultSupplier {
   final JingjicaiAnalysisJLActivity activity;

   ActivityDataRequest(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getLanQiuSportteryTakingonDataUrl(), this.activity.param);
   }
}
