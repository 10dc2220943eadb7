/*
 * Handles the first step of a withdrawal. It parses the response into a BaseDataModel<PsidModel>,
 * saves any session values and broadcasts update_userinfo. On status 0 it stores the returned psid
 * in the activity and calls submitWithdraw.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PsidModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class ReturnChargeResultHandler implements ResultCallback {
   final ReturnChargeActivity activity;

   ReturnChargeResultHandler(ReturnChargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object result) {
      String response = (String)result;
      ProgressDialogUtil.dismissProgress(this.activity.pgView);
      try {
         // An empty body means no reply, so the network message is shown and nothing else happens.
         if (response.equals("")) {
            String message = this.activity.context.getResources().getString(R.string.network_no_reply);
            AppUtils.showCenterToast(this.activity.context, message);
         } else {
            BaseDataModel model = new BaseDataModel();

            try {
               model = (BaseDataModel)this.activity.gson.fromJson(response, new ReturnChargeTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
               Log.e("iws", "ReturnCharge json转换错误 e:" + e);
            }

            if (model == null) {
               AppUtils.showCenterToast(this.activity.context, "请求接口异常");
            } else {
               if (model.addition != null) {
                  // The save and the broadcast happen whenever addition is present, whether or not
                  // status is 0.
                  AppUtils.saveSession(model.addition.token, model.addition.money, model.addition.points);
                  AppUtils.sendMsgBroadcast(this.activity.context, "update_userinfo");
               }

               if (model.status == 0) {
                  // psid is assigned before submitWithdraw is called, so the activity field
                  // already holds the new value when that step starts.
                  this.activity.psid = ((PsidModel)model.model).psid;
                  this.activity.submitWithdraw();
               } else {
                  AppUtils.showCenterToast(this.activity.context, model.msg);
               }
            }
         }
      } catch (Exception e) {
         // Other exceptions, such as a null response or a model that is not a PsidModel, are only
         // logged.
         Log.e("iws", "ReturnCharge e:" + e);
      }
   }
}
