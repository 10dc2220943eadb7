/*
 * Finishes registration. It reads the reply that RegisterSubmitTask stored in the activity's
 * sessionId field rather than the result argument, and parses it into a BaseDataModel<UserModel>.
 * On status 0 it sets the global user and stores the login details as preferences. It then records
 * an analytics event, broadcasts into_usercenter and closes the screen.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

final class RegisterResultHandler implements ResultCallback {
   final RegisterActivity activity;   // 注意这里final

   RegisterResultHandler(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object result) {
      // 取消 进度对话框
      ProgressDialogUtil.dismissProgress(this.activity.pgView);   // 取得所在类RegisterActivity的成员
      // the response carries the session token, so only its length is logged
      Log.e("iws", "rs length:" + (this.activity.sessionId == null ? 0 : this.activity.sessionId.length()));

      String message;
      // An empty reply means the server gave no answer, so only the network message is shown.
      if (this.activity.sessionId.equals("")) {
         message = this.activity.context.getResources().getString(R.string.network_no_reply);
         AppUtils.showCenterToast(this.activity.context, message);
      } else {
         try {
            // json转对象
            this.activity.registerDatas = (BaseDataModel)this.activity.gson.fromJson(this.activity.sessionId /*json数据*/, (new RegisterTypeToken(this)).getType() /*类型*/);
         } catch (JsonSyntaxException e) {
            Log.e("iws", "register json转换错误 e:" + e);
            this.activity.registerDatas = null;
         }

         if (this.activity.registerDatas == null) {
            message = "注册异常";
            AppUtils.showCenterToast(this.activity.context, message);
         } else {
            // When the addition block is present, it is saved as both session data and addition
            // info, whatever the status.
            if (this.activity.registerDatas.addition != null) {
               AppUtils.saveSession(this.activity.registerDatas.addition.token, this.activity.registerDatas.addition.money, this.activity.registerDatas.addition.points);
               AppUtils.setAdditionInfo(this.activity.registerDatas.addition);
            }

            if (this.activity.registerDatas.status == 0) {
               // The user model is published on the static CbbApplication field first; the mobile
               // number and password are written as preferences only when that model is not null.
               CbbApplication.userModel = this.activity.registerDatas.model;
               if (CbbApplication.userModel != null) {
                  AppUtils.putPreference(this.activity.context, "cache_mobilenum", this.activity.mobile);
                  AppUtils.putPreference(this.activity.context, "cache_password", this.activity.password);
               }

               // MobclickAgent.onEvent records a "register" event with Umeng analytics before the
               // broadcast and finish.
               MobclickAgent.onEvent(this.activity.context, "register");
               AppUtils.sendMsgBroadcast(this.activity.context, "into_usercenter");
               this.activity.finish();
            } else {
               AppUtils.showCenterToast(this.activity.context, this.activity.registerDatas.msg);
            }
         }
      }

   }
}
