/*
 * Shows the clear icon beside the mobile field only while the field holds at least one character;
 * the other two TextWatcher callbacks do nothing.
 */
package com.brarevio.lottery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class RegisterPhoneTextWatcher implements TextWatcher {
   final RegisterActivity activity;

   RegisterPhoneTextWatcher(RegisterActivity activity) {
      this.activity = activity;   // 写入所在类RegisterActivity的成员
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      if (editable.toString().length() > 0) {
         this.activity.mobileClearIv.setVisibility(View.VISIBLE);
      } else {
         // INVISIBLE rather than GONE keeps the icon's space in the layout, so the field does not
         // shift when the icon hides.
         this.activity.mobileClearIv.setVisibility(View.INVISIBLE);
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
