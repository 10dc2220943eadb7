/*
 * Before a withdrawal request starts, shows a progress dialog and stores it in the activity's
 * pgView so the result handler can dismiss it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ReturnChargeInitCallback implements PreExecuteCallback<String> {
   final ReturnChargeActivity activity;

   ReturnChargeInitCallback(ReturnChargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPreExecute() {
      this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
   }
}
