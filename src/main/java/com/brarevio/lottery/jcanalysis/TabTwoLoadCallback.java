/*
 * Handles a StandardModel reply for JlAnalysisTabSel2. It tells tabSel.listener the load has
 * returned, parses the JSON into tabSel.standardData and saves any session addition. On status 0
 * with a non-empty List it builds a fresh StandardOddsAdapter2 and sets it on listView. A blank
 * reply, a failed parse or a non-zero status shows a toast.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.StandardModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class TabTwoLoadCallback implements ResultCallback {
   final JlAnalysisTabSel2 tabSel;

   TabTwoLoadCallback(JlAnalysisTabSel2 tabSel) {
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
            this.tabSel.standardData = (BaseDataModel)gson.fromJson(json, (new TabTwoTypeToken(this)).getType());
         } catch (JsonSyntaxException e) {
            // A syntax error leaves standardData holding the previous reply, so the null check
            // below catches only a null result or a first load that failed.
            Log.e("iws", "HuodongActivity json转换错误 e: " + e);
         }

         if(this.tabSel.standardData == null) {
            AppUtils.showCenterToast(this.tabSel.context, this.tabSel.getResources().getString(R.string.data_parse_failed));
            return;
         }

         if(this.tabSel.standardData.addition != null) {
            AppUtils.saveSession(this.tabSel.standardData.addition.token, this.tabSel.standardData.addition.money, this.tabSel.standardData.addition.points);
         }

         if(this.tabSel.standardData.status != 0) {
            AppUtils.showCenterToast(this.tabSel.context, this.tabSel.standardData.msg);
            return;
         }

         // Each successful load replaces the list view's adapter outright; a missing or empty List
         // falls through and keeps the adapter that was already set.
         if(this.tabSel.standardData.model.List != null && this.tabSel.standardData.model.List.size() > 0) {
            StandardOddsAdapter2 adapter = new StandardOddsAdapter2(this.tabSel.context, this.tabSel.scheduleId, this.tabSel.standardData.model.List);
            this.tabSel.listView.setAdapter(adapter);
            return;
         }
      } catch (Exception e) {
         // Any other failure, such as a null model, is only logged.
         Log.e("iws", "HuodongActivity loadData e:" + e);
      }
   }
}
