/*
 * When the confirm dialog reports a click, finishes the ReturnChargeActivity held by the
 * withdrawal result handler.
 */
package com.brarevio.lottery;

import android.view.View;

final class WithdrawDialogClickListener implements View.OnClickListener {
   final WithdrawResultHandler owner;

   WithdrawDialogClickListener(WithdrawResultHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      owner.activity.finish();
   }
}
