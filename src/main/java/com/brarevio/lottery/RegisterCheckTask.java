/*
 * Posts the activity's current param to the URL from ApiUrls.getGetRegistNeedSmsUrl and returns
 * what the post gives back, so param must be filled in before the task runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RegisterCheckTask implements ResultSupplier {
   final RegisterActivity activity;

   RegisterCheckTask(RegisterActivity activity) {
      this.activity = activity; // 写入外部类
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getGetRegistNeedSmsUrl(), this.activity.param);
   }
}
