/*
 * Posts the given params map to ApiUrls.getMemberAttentionUrl() through HttpClientHelper using the
 * activity's context, and returns the raw response unparsed.
 */
package com.brarevio.lottery.jcanalysis;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ParamsRequest implements ResultSupplier {
   final JingjicaiAnalysisJLActivity activity;
   /**
    * Held by reference, so entries added to the map before get() runs are sent too.
    */
   private final HashMap params;

   ParamsRequest(JingjicaiAnalysisJLActivity activity, HashMap params) {
      this.activity = activity;
      this.params = params;
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getMemberAttentionUrl(), this.params);
   }
}
