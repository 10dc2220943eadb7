/*
 * Toggles one entry of a row's chooseItemList1 when the first odds selector reports a click. It
 * then notifies the adapter's listener, if set, and redraws the list to show the change.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.model.JcListItemNewModel;

final class HhtzChooseListenerOne implements com.brarevio.lottery.listener.JcOptionClickListener {
   final JcHhtzAdapter adapter;
   private final JcListItemNewModel model;

   HhtzChooseListenerOne(JcHhtzAdapter adapterInstance, JcListItemNewModel model) {
      this.adapter = adapterInstance;
      this.model = model;
   }

   @Override
   public final void onOptionClick(int id) {
      // id indexes chooseItemList1 directly, so it must lie within that array's bounds.
      if (this.model.chooseItemList1[id]) {
         this.model.chooseItemList1[id] = false;
      } else {
         this.model.chooseItemList1[id] = true;
      }

      if (this.adapter.listener != null) {
         this.adapter.listener.onModelChanged(null);
      }

      this.adapter.notifyDataSetChanged();
   }
}
