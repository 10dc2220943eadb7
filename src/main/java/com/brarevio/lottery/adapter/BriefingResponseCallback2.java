/*
 * Fills one match's briefing view from the server reply. An empty reply or a JSON error sets an
 * error description. Otherwise the parsed BaseDataModel is kept in the adapter's shared
 * briefingData field. On status 0 its model is copied into the list item and shown.
 */
package com.brarevio.lottery.adapter;

import android.util.Log;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcListItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.JcBetBriefingData;
import com.google.gson.JsonSyntaxException;

final class BriefingResponseCallback2 implements com.brarevio.lottery.callback.ResultCallback {
   final BetSelectionAdapter adapter;
   private final JcBetBriefingData briefingView;
   private final JcListItemModel item;

   BriefingResponseCallback2(BetSelectionAdapter adapterInstance, JcBetBriefingData data, JcListItemModel model) {
      this.adapter = adapterInstance;
      this.briefingView = data;
      this.item = model;
   }

   @Override
   public final void onResult(Object result) {
      String response = (String)result;
      if (response.equals("")) {
         this.briefingView.setDescription("未能获取到数据");
      } else {
         try {
            // The result goes into a field on the adapter, so each reply replaces the last one. On
            // a syntax error the assignment never happens, and the return leaves the previous
            // value in place.
            this.adapter.briefingData = (BaseDataModel)this.adapter.gson.fromJson(response, (new BriefingTypeToken2(this)).getType());
         } catch (JsonSyntaxException e) {
            this.briefingView.setDescription("获取数据有误，请稍后再试");
            Log.e("iws", "getJcBetBriefingData json转换错误 e:" + e);
            return;
         }

         if (this.adapter.briefingData.status == 0) {
            this.item.briefingData = this.adapter.briefingData.model;
            this.briefingView.setData(this.item);
            // Passing null clears the loading or error text once real data is shown.
            this.briefingView.setDescription((String)null);
         } else {
            AppUtils.showCenterToast(this.adapter.context, this.adapter.briefingData.msg);
            this.briefingView.setDescription("获取数据有误，请稍后再试");
         }
      }

   }
}
