/*
 * Before a withdrawal request starts, shows a progress dialog and keeps it in the activity's
 * pgView for the result handler to dismiss.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ReturnChargePreCallback implements PreExecuteCallback<String> {
   final ReturnChargeActivity activity;

   ReturnChargePreCallback(ReturnChargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPreExecute() {
      this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
   }
}
