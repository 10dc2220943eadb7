/*
 * When the view it was given reports a close, opens LoginActivity with no extras and finishes the
 * register screen.
 */
package com.brarevio.lottery;

import android.os.Bundle;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;

final class RegisterLoginRedirect implements CloseCallback {
   final RegisterActivity activity;

   RegisterLoginRedirect(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClose() {
      AppUtils.startActivity(this.activity.context, LoginActivity.class, (Bundle)null);
      this.activity.finish();
   }
}
