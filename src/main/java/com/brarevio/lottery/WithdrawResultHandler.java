/*
 * Handles the final withdrawal response for ReturnChargeActivity. It parses the reply into
 * responseData, saves any session values and broadcasts update_userinfo. On status 0 it shows a
 * ConfirmDialog with activity.selected's drawtimeremark, and a click in that dialog closes the
 * activity. Other statuses show the server's msg.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ConfirmDialog;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class WithdrawResultHandler implements ResultCallback {
   final ReturnChargeActivity activity;

   WithdrawResultHandler(ReturnChargeActivity activity) {
      this.activity = activity;   // 写入外部类
   }

   @Override
   public final void onResult(Object result) {
      String response = (String)result;   // 接口数据
      // 取消对话框
      ProgressDialogUtil.dismissProgress(this.activity.pgView);
      try {
         // 数据为空
         if (response.equals("")) {
            // 错误提示
            String message = this.activity.context.getResources().getString(R.string.network_no_reply);   // 取得外部类所在类的成员
            // 错误提示
            AppUtils.showCenterToast(this.activity.context, message);   // 取得外部类所在类的成员
         } else {
            try {
               // json转对象
               activity.responseData = (BaseDataModel)activity.gson.fromJson(response, (new WithdrawTypeToken(this)).getType());
            } catch (JsonSyntaxException e) {
               Log.e("iws", "ReturnCharge json转换错误 e:" + e);
               // Nulling responseData sends malformed JSON to the failure toast instead of keeping
               // data from an earlier response.
               activity.responseData = null;
            }
            // 确定对象
            if (activity.responseData == null) {
               AppUtils.showCenterToast(activity.context, "请求提款接口异常");
            } else {
               // 存储有效信息
               if (activity.responseData.addition != null) {
                  // Session values are saved whenever addition is present, before the status
                  // check, so a failed withdrawal still updates them.
                  AppUtils.saveSession(activity.responseData.addition.token, activity.responseData.addition.money, activity.responseData.addition.points);
                  AppUtils.sendMsgBroadcast(activity.context, "update_userinfo");
               }

               // activity.selected must be non-null at this point; otherwise building the dialog
               // throws, and the outer catch only logs it.
               if (activity.responseData.status == 0) {
                  // 提款成功
                  // 自定义对话框
                  (new ConfirmDialog(activity.context, activity.selected.drawtimeremark, new WithdrawDialogClickListener(this))).show();
               } else {
                  // 错误提示
                  AppUtils.showCenterToast(activity.context, activity.responseData.msg);
               }
            }
         }
      } catch (Exception e) {
         // Any other exception, such as a null response, is only logged; the progress dialog was
         // already dismissed above.
         Log.e("iws", "ReturnCharge e:" + e);   // 错误日志
      }
   }
}
