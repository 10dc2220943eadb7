/*
 * Handles a LetgoalModel reply for JlAnalysisTabSel3. It tells tabSel.listener the load has
 * returned, parses the JSON into tabSel.letgoalData and saves any session addition. On status 0
 * with a non-empty List it passes the list to tabSel.adapter. Otherwise it shows a toast or
 * returns quietly.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LetgoalModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class TabThreeLoadCallback implements ResultCallback {
   final JlAnalysisTabSel3 tabSel;

   TabThreeLoadCallback(JlAnalysisTabSel3 tabSel) {
      this.tabSel = tabSel;
   }

   @Override
   public final void onResult(Object result) {
      String json = (String)result;
      if(this.tabSel.listener != null) {
         // Called before any parsing, so the listener runs even when the reply is blank or fails.
         this.tabSel.listener.onStart();
      }

      try {
         if(TextUtil.isBlank(json)) {
            AppUtils.showCenterToast(this.tabSel.context, this.tabSel.context.getResources().getString(R.string.network_no_reply));
            return;
         }

         try {
            Gson gson = (new GsonBuilder()).disableHtmlEscaping().create();
            this.tabSel.letgoalData = (BaseDataModel)gson.fromJson(json, (new TabThreeTypeToken(this)).getType());
         } catch (JsonSyntaxException e) {
            // A syntax error leaves letgoalData holding the previous reply, so the null check
            // below catches only a null result or a first load that failed.
            Log.e("iws", "HuodongActivity json转换错误 e: " + e);
         }

         if(this.tabSel.letgoalData == null) {
            AppUtils.showCenterToast(this.tabSel.context, this.tabSel.getResources().getString(R.string.data_parse_failed));
            return;
         }

         if(this.tabSel.letgoalData.addition != null) {
            AppUtils.saveSession(this.tabSel.letgoalData.addition.token, this.tabSel.letgoalData.addition.money, this.tabSel.letgoalData.addition.points);
         }

         if(this.tabSel.letgoalData.status != 0) {
            AppUtils.showCenterToast(this.tabSel.context, this.tabSel.letgoalData.msg);
            return;
         }

         // A missing or empty List returns without a toast and leaves the adapter's rows as they
         // were.
         if(this.tabSel.letgoalData.model.List == null || this.tabSel.letgoalData.model.List.size() <= 0) {
            return;
         }

         // Passes 2 as the first argument, where TabFourLoadCallback passes 3 for the same list
         // type, along with scheduleId.
         this.tabSel.adapter.update(2, this.tabSel.scheduleId, this.tabSel.letgoalData.model.List);
      } catch (Exception e) {
         // Any other failure, such as a null model, is only logged.
         Log.e("iws", "HuodongActivity loadData e:" + e);
      }
   }
}
