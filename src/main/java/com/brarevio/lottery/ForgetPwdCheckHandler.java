/*
 * Handles the account check response for RegisterActivity. It dismisses the progress dialog shown
 * before the request and parses the JSON into a BaseDataModel. On status 0 it continues with
 * submitRegister; every other outcome ends in a toast.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class ForgetPwdCheckHandler implements ResultCallback {
   final RegisterActivity activity;

   ForgetPwdCheckHandler(RegisterActivity activity) {
      this.activity = activity;   // 写入外部类
   }

   @Override
   public final void onResult(Object result) {
      String response = (String)result; // 接口数据
      ProgressDialogUtil.dismissProgress(this.activity.pgView);
      try {
         // An empty string means the server gave no reply, so the network message resource is
         // shown and nothing is parsed.
         if (response.equals("")) {
            String message = this.activity.context.getResources().getString(R.string.network_no_reply);
            AppUtils.showCenterToast(this.activity.context, message);
         } else {
            AppUtils.debugLog(response);
            BaseDataModel model = new BaseDataModel();

            try {
               // json转对象
               model = (BaseDataModel)this.activity.gson.fromJson(response, new ForgetPwdTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
               Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
               // Setting null sends malformed JSON to the same toast as a parse that yields no
               // model.
               model = null;
            }

            if (model == null) {
               AppUtils.showCenterToast(this.activity.context, "请求检测账号接口异常");
            } else if (model.status == 0) {
               this.activity.submitRegister();   // 提交注册
            } else {
               AppUtils.showCenterToast(this.activity.context, model.msg);
            }
         }
      } catch (Exception e) {
         // Any other exception, such as a null response, is only logged, so the screen is left as
         // it was apart from the dismissed dialog.
         Log.e("iws", "GetBackPassword e:" + e);
      }
   }
}
