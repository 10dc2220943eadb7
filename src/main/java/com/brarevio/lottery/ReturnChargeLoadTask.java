/*
 * Posts the activity's current param to the URL from ApiUrls.getGetUserDetailUrl and returns the
 * post's result, so param must be set before this runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ReturnChargeLoadTask implements ResultSupplier {
   final ReturnChargeActivity activity;

   ReturnChargeLoadTask(ReturnChargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getGetUserDetailUrl(), this.activity.param);
   }
}
