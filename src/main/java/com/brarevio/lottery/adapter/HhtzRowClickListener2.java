/*
 * Handles clicks on a row's hhtz panel by passing that row's model to the adapter's
 * choiceListener. Nothing happens when no listener has been set.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class HhtzRowClickListener2 implements View.OnClickListener {
   final JcHhtzAdapter adapter;
   private final JcListItemNewModel model;
   private final int position;

   HhtzRowClickListener2(JcHhtzAdapter adapterInstance, JcListItemNewModel model, int position) {
      this.adapter = adapterInstance;
      this.model = model;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      if (this.adapter.choiceListener != null) {
         this.adapter.choiceListener.onModelSelected(this.model);
      }

   }
}
