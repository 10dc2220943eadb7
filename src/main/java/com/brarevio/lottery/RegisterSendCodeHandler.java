/*
 * Handles the send-code response. After the progress dialog is dismissed it parses the JSON. On
 * status 0 it disables the code button and starts a Timer whose ticks post message 0 to the
 * activity's handler, then confirms with a toast.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Timer;

final class RegisterSendCodeHandler implements ResultCallback {
   final RegisterActivity activity;

   RegisterSendCodeHandler(RegisterActivity activity) {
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
               model = (BaseDataModel)this.activity.gson.fromJson(response, new SendCodeTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
               Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
               // Setting null sends malformed JSON to the same toast as a parse that yields no
               // model.
               model = null;
            }

            if (model == null) {
               AppUtils.showCenterToast(this.activity.context, "请求检测账号接口异常");
            } else if (model.status == 0) {
               // Nothing in this handler re-enables the button.
               this.activity.verificationCodeBtn.setEnabled(false);
               this.activity.timer = new Timer();
               // The first tick fires at once with delay 0, then every 1000 ms until the timer is
               // cancelled.
               this.activity.timer.schedule(new SendCodeTimerTask(this), 0L, 1000L);
               AppUtils.showCenterToast(this.activity.context, "验证码发送成功！");
            } else {
               AppUtils.showCenterToast(this.activity.context, model.msg);
            }
         }
      } catch (Exception e) {
         Log.e("iws", "GetBackPassword e:" + e);
      }
   }
}
