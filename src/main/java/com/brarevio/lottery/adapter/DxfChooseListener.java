/*
 * Toggles one entry of a row's chooseItemList when the odds selector reports a click. It then
 * notifies the adapter's listener, if one is set, and redraws the list so the new state shows.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.model.JcListItemNewModel;

final class DxfChooseListener implements com.brarevio.lottery.listener.JcOptionClickListener {
   final JcDxfAdapter adapter;
   private final JcListItemNewModel model;

   DxfChooseListener(JcDxfAdapter adapterInstance, JcListItemNewModel model) {
      this.adapter = adapterInstance;
      this.model = model;
   }

   @Override
   public final void onOptionClick(int id) {
      // id indexes chooseItemList directly, so it must lie within that array's bounds.
      if (this.model.chooseItemList[id]) {
         this.model.chooseItemList[id] = false;
      } else {
         this.model.chooseItemList[id] = true;
      }

      if (this.adapter.listener != null) {
         this.adapter.listener.onModelChanged(null);
      }

      this.adapter.notifyDataSetChanged();
   }
}
