/*
 * Handles the server's reply to a request that cancels one account record. It closes the adapter's
 * progress dialog and parses the JSON reply into a BaseDataModel. It saves any session data the
 * reply carries. On status 0 it rewrites the status and reason texts of the matching record in the
 * adapter's list and refreshes the list.
 */
package com.brarevio.lottery.adapter;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.AccountRecordItemModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;

final class AccountCancelCallback implements com.brarevio.lottery.callback.ResultCallback {
   final AccountRecordAdapter adapter;
   private final AccountRecordItemModel model;

   AccountCancelCallback(AccountRecordAdapter adapterInstance, AccountRecordItemModel model) {
      this.adapter = adapterInstance;
      this.model = model;
   }

   @Override
   public final void onResult(Object result) {
      String response = (String)result;
      // The dialog is closed before any branch, so it closes on every reply, including empty and
      // unparsable ones.
      ProgressDialogUtil.dismissProgress(this.adapter.progressDialog);
      // An empty string is treated as no reply from the network and only shows a toast.
      if (response.equals("")) {
         AppUtils.showCenterToast(this.adapter.context, this.adapter.context.getResources().getString(R.string.network_no_reply));
      } else {
         BaseDataModel baseData;
         try {
            Gson gson = (new GsonBuilder()).disableHtmlEscaping().create();
            // The type token supplies the full generic type to Gson. A JsonSyntaxException leaves
            // baseData null, so the generic error toast below is shown.
            baseData = (BaseDataModel)gson.fromJson(response, (new BaseDataTypeToken(this)).getType());
         } catch (JsonSyntaxException e) {
            Log.e("iws", "UserInfo json转换错误 e:" + e);
            baseData = null;
         }

         if (baseData == null) {
            AppUtils.showCenterToast(this.adapter.context, "请求接口异常");
         } else {
            // Token, money and points are saved whenever the reply carries them, even when status
            // reports a failure.
            if (baseData.addition != null) {
               AppUtils.saveSession(baseData.addition.token, baseData.addition.money, baseData.addition.points);
            }

            // Status 0 is the success case. Any other status shows the server's msg text instead.
            if (baseData.status == 0) {
               AppUtils.showCenterToast(this.adapter.context, "取消成功");
               // Only the first record whose id equals the cancelled model's id is changed,
               // because the loop breaks there. If none matches, the list is still refreshed,
               // unchanged.
               Iterator iterator = this.adapter.records.iterator();

               while(iterator.hasNext()) {
                  AccountRecordItemModel itemModel = (AccountRecordItemModel)iterator.next();
                  if (itemModel.id.equals(this.model.id)) {
                     itemModel.status = "提款失败";
                     itemModel.reason = "用户取消";
                     break;
                  }
               }

               this.adapter.notifyDataSetChanged();
            } else {
               AppUtils.showCenterToast(this.adapter.context, baseData.msg);
            }
         }
      }

   }
}
