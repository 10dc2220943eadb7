/*
 * Forwards a click on an hhtz row's date header to the adapter's filterByDate, passing that row's
 * date string.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class HhtzItemClickListener implements View.OnClickListener {
   final JcHhtzAdapter adapter;
   private final JcListItemNewModel model;

   HhtzItemClickListener(JcHhtzAdapter adapterInstance, JcListItemNewModel model) {
      this.adapter = adapterInstance;
      this.model = model;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.filterByDate(this.model.dateStr);
   }
}
