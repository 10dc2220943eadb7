/*
 * Before a request starts on the address screen, shows a progress dialog and stores it in the
 * activity's pgView so a later result handler can dismiss it, then makes topView focusable.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class AddressSelectFocusCallback implements PreExecuteCallback<String> {
   final AdressSelectActivity activity;

   AddressSelectFocusCallback(AdressSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPreExecute() {
      this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
      this.activity.topView.setFocusable(true);
      this.activity.topView.setFocusableInTouchMode(true);
   }
}
