/*
 * Posts the activity's current param to the URL from ApiUrls.getReturnCharge2Url and returns the
 * post's result, so param must be set before this runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ReturnChargeFetchTask implements ResultSupplier {
   final ReturnChargeActivity activity;

   ReturnChargeFetchTask(ReturnChargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getReturnCharge2Url(), this.activity.param);
   }
}
