/*
 * Posts the activity's current param to the URL from ApiUrls.getForgetPwdCheckUrl and returns the
 * post's result, so param must be set beforehand.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RegisterLoadTask implements ResultSupplier {
   final RegisterActivity activity;

   RegisterLoadTask(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getForgetPwdCheckUrl(), this.activity.param);
   }
}
