/*
 * When the view it was given reports a close, opens AccountDeatilActivity with the int extra type
 * set to 2; unlike RegisterLoginRedirect, the current screen is not finished.
 */
package com.brarevio.lottery;

import android.os.Bundle;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;

final class ReturnChargeDetailRedirect implements CloseCallback {
   final ReturnChargeActivity activity;

   ReturnChargeDetailRedirect(ReturnChargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClose() {
      Bundle bundle = new Bundle();
      bundle.putInt("type", 2);
      AppUtils.startActivity(this.activity.context, AccountDeatilActivity.class, bundle);
   }
}
