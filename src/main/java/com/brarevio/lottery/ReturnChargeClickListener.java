/*
 * On click, opens the bank spinner's popup when bankList already has entries; a null or empty list
 * calls loadDefaultBank instead of showing an empty popup.
 */
package com.brarevio.lottery;

import android.view.View;

final class ReturnChargeClickListener implements View.OnClickListener {
   final ReturnChargeActivity activity;

   ReturnChargeClickListener(ReturnChargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (this.activity.bankList != null && this.activity.bankList.size() != 0) {
         this.activity.bankSpinner.showPopup();
      } else {
         this.activity.loadDefaultBank();
      }

   }
}
