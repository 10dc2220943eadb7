/*
 * Forwards a click on a row's date header to the adapter's filterByDate, passing that row's date
 * string.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class DxfItemClickListener implements View.OnClickListener {
   final JcDxfAdapter adapter;
   private final JcListItemNewModel model;

   DxfItemClickListener(JcDxfAdapter adapterInstance, JcListItemNewModel model) {
      this.adapter = adapterInstance;
      this.model = model;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.filterByDate(this.model.dateStr);
   }
}
