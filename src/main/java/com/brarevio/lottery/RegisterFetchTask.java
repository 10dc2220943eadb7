/*
 * Posts the activity's current param to the URL from ApiUrls.getValiCodeAssertUrl and returns the
 * post's result, so param must be set before this task runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RegisterFetchTask implements ResultSupplier {
   final RegisterActivity activity;

   RegisterFetchTask(RegisterActivity activity) {
      this.activity = activity;   // 写入外部类
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getValiCodeAssertUrl(), this.activity.param);  // 取得外部类成员
   }
}
