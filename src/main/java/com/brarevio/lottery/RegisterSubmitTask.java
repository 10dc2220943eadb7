/*
 * Posts param to the register URL and stores the reply in the activity's sessionId field,
 * returning null; RegisterResultHandler reads that field instead of a returned value.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RegisterSubmitTask implements ResultSupplier {
   final RegisterActivity activity;

   RegisterSubmitTask(RegisterActivity activity) {
      this.activity = activity; // 写入外部类
   }

   @Override
   public final Object get() {
      this.activity.sessionId = HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getRegisterUrl(), this.activity.param);
      return null;
   }
}
