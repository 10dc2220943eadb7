/*
 * Handles the team order list reply for JlAnalysisTabSel5. It tells tabSel.listener the load has
 * returned, then parses the JSON into tabSel.orderData. On status 0 with a non-empty list it
 * stores the list in teamOrders and calls refreshList; otherwise it shows the empty text or the
 * server's msg.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LanQiuTeamOrderListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class TabFiveOrderCallback implements ResultCallback {
   final JlAnalysisTabSel5 tabSel;

   TabFiveOrderCallback(JlAnalysisTabSel5 tabSel) {
      this.tabSel = tabSel;
   }

   @Override
   public final void onResult(Object result) {
      String json = (String)result;
      if(this.tabSel.listener != null) {
         // The listener is told before any parsing, so it runs even when the reply is blank or
         // fails to parse.
         this.tabSel.listener.onStart();
      }

      try {
         if(TextUtil.isBlank(json)) {
            // Unlike the other tab callbacks, a blank reply returns without a toast.
            return;
         }

         try {
            Gson gson = (new GsonBuilder()).disableHtmlEscaping().create();
            // A syntax error leaves orderData holding the previous reply, so the null check below
            // catches only a null result or a first load that failed.
            this.tabSel.orderData = (BaseDataModel)gson.fromJson(json, (new TabFiveOrderTypeToken(this)).getType());
         } catch (JsonSyntaxException e) {
            Log.e("iws", "HuodongActivity json转换错误 e: " + e);
         }

         if(this.tabSel.orderData == null) {
            AppUtils.showCenterToast(this.tabSel.context, this.tabSel.getResources().getString(R.string.data_parse_failed));
            return;
         }

         if(this.tabSel.orderData.addition != null) {
            AppUtils.saveSession(this.tabSel.orderData.addition.token, this.tabSel.orderData.addition.money, this.tabSel.orderData.addition.points);
         }

         if(this.tabSel.orderData.status == 0) {
            // A missing or empty list shows the empty text and keeps the old
            // teamOrders.
            if(this.tabSel.orderData.model.list == null || this.tabSel.orderData.model.list.size() <= 0) {
               this.tabSel.emptyText.setVisibility(View.VISIBLE);
               return;
            }

            this.tabSel.teamOrders = this.tabSel.orderData.model.list;
            // teamOrders is replaced before refreshList is called.
            this.tabSel.emptyText.setVisibility(View.GONE);
            this.tabSel.refreshList();
            return;
         }

         // A non-zero status shows the server's msg and leaves the list and the empty text as they
         // were.
         AppUtils.showCenterToast(this.tabSel.context, this.tabSel.orderData.msg);
      } catch (Exception e) {
         // Any other failure, such as a null model, is only logged.
         Log.e("iws", "HuodongActivity loadData e:" + e);
      }
   }
}
