/*
 * Toggles one entry of a row's chooseItemList2 when the second odds selector reports a click. It
 * then notifies the adapter's listener, if set, and redraws the list to show the change.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.model.JcListItemNewModel;

final class HhtzChooseListenerTwo implements com.brarevio.lottery.listener.JcOptionClickListener {
   final JcHhtzAdapter adapter;
   private final JcListItemNewModel model;

   HhtzChooseListenerTwo(JcHhtzAdapter adapterInstance, JcListItemNewModel model) {
      this.adapter = adapterInstance;
      this.model = model;
   }

   @Override
   public final void onOptionClick(int id) {
      // id indexes chooseItemList2 directly, so it must lie within that array's bounds.
      if (this.model.chooseItemList2[id]) {
         this.model.chooseItemList2[id] = false;
      } else {
         this.model.chooseItemList2[id] = true;
      }

      if (this.adapter.listener != null) {
         this.adapter.listener.onModelChanged(null);
      }

      this.adapter.notifyDataSetChanged();
   }
}
