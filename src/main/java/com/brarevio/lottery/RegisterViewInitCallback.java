/*
 * Shows a progress dialog and keeps it in pgView so a result handler can dismiss it; unlike the
 * other register callbacks, it leaves topView's focus settings alone.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class RegisterViewInitCallback implements PreExecuteCallback<Void> {
   final RegisterActivity activity;

   RegisterViewInitCallback(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPreExecute() {
      this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
   }
}
