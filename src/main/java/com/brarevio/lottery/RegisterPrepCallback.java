/*
 * Before a register request starts, shows a progress dialog saved in the activity's pgView for
 * later dismissal, and makes topView focusable, including in touch mode.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class RegisterPrepCallback implements PreExecuteCallback<String> {
   final RegisterActivity activity;

   RegisterPrepCallback(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPreExecute() {
      this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
      this.activity.topView.setFocusable(true);
      this.activity.topView.setFocusableInTouchMode(true);
   }
}
