/*
 * Handles the response that says whether registration needs an SMS code. After the progress dialog
 * is dismissed it parses the JSON and reads the numeric result entry. For any positive value it
 * asks the activity to request a code; when the value is exactly 1 it first sets verificationFlag
 * and shows v1 and v2.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

final class ForgetPwdVerifyHandler implements ResultCallback {
   final RegisterActivity activity;

   ForgetPwdVerifyHandler(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object result) {
      String response = (String)result;
      ProgressDialogUtil.dismissProgress(this.activity.pgView);
      try {
         if (response.equals("")) {
            String message = this.activity.context.getResources().getString(R.string.network_no_reply);
            AppUtils.showCenterToast(this.activity.context, message);
         } else {
            AppUtils.debugLog(response);
            BaseDataModel model = new BaseDataModel();

            try {
               model = (BaseDataModel)this.activity.gson.fromJson(response, new ForgetPwdVerifyTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
               Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
            }

            if (model == null) {
               AppUtils.showCenterToast(this.activity.context, "请求检测账号接口异常");
            } else if (model.status == 0) {
               String resultText = "";
               // Gson reads JSON numbers inside a Map<String, Object> as Double, hence the cast; a
               // missing result entry makes the comparison below throw, and the outer catch only
               // logs it.
               Double resultValue = (Double)((Map)model.model).get("result");
               if (resultValue > 0.0D) {
                  // The number becomes text and is cut at the decimal point, so 1.0 gives "1.0"
                  // and then "1", and 2.0 gives "2".
                  resultText = resultText + resultValue;
                  // 去掉小数部分
                  if (resultText.contains(".")) {
                     resultText = resultText.substring(0, resultText.indexOf("."));
                  }

                  if (resultText.equals("1")) {
                     // The server asks for an SMS code: the form checks and sends it.
                     this.activity.verificationFlag = true;
                     this.activity.v1.setVisibility(View.VISIBLE);
                     this.activity.v2.setVisibility(View.VISIBLE);
                  }

                  // This runs for every positive result, not only 1: with 2.0 the flag and views
                  // are left untouched, but a code is still requested.
                  this.activity.requestSmsCode();
               } else {
                  // Zero or negative results get the same toast as a failed parse.
                  AppUtils.showCenterToast(this.activity.context, "请求检测账号接口异常");
               }
            } else {
               AppUtils.showCenterToast(this.activity.context, model.msg);
            }
         }
      } catch (Exception e) {
         Log.e("iws", "GetBackPassword e:" + e);
      }
   }
}
