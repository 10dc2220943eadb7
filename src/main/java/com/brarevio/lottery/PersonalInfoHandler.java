/*
 * Handles the user detail response that ReturnChargeActivity needs before a withdrawal. It stores
 * the parsed data in userDatas, saves any session values, and checks that an identity card and at
 * least one bank are bound. If either is missing, it opens IdentityActivity and finishes this
 * screen. If regist.igval is set, it opens PassWordActivity; it then calls loadDefaultBank.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class PersonalInfoHandler implements ResultCallback {
   final ReturnChargeActivity activity;

   PersonalInfoHandler(ReturnChargeActivity activity) {
      this.activity = activity;  // 写入所在类成员
   }

   @Override
   public final void onResult(Object result) {
      String response = (String)result;   // 返回数据
      // 取消对话框
      ProgressDialogUtil.dismissProgress(this.activity.pgView);
      // An empty body means the server gave no reply, so only the network message is shown and
      // nothing is parsed.
      if (response.equals("")) {
         String message = this.activity.context.getResources().getString(R.string.network_no_reply); //错误提示
         AppUtils.showCenterToast(this.activity.context, message);
      } else {
         try {
            // json转对象
            this.activity.userDatas = (BaseDataModel)this.activity.gson.fromJson(response, (new UserDetailTypeToken(this)).getType());
         } catch (JsonSyntaxException e) {
            Log.e("iws", "RetuenCharge json转换错误 e:" + e);
         }

         if (this.activity.userDatas == null) {
            String message = "获取个人信息异常";
            AppUtils.showCenterToast(this.activity.context, message);
         } else {
            // When the addition block is present, its token, money and points are saved even if
            // status is not 0.
            if (this.activity.userDatas.addition != null) {
               AppUtils.saveSession(this.activity.userDatas.addition.token, this.activity.userDatas.addition.money, this.activity.userDatas.addition.points);
            }

            if (this.activity.userDatas.status == 0) { // 成功
               try {
                  // bankMode is true only when an identity record exists with a non-empty card,
                  // and isLoading is true only when banks has at least one entry. If anything in
                  // these checks throws, it is logged and both flags keep their previous values.
                  if (this.activity.userDatas.model.identity == null || this.activity.userDatas.model.identity.card.equals("")) {
                     this.activity.bankMode = false;
                  } else {
                     this.activity.bankMode = true;
                  }

                  if (this.activity.userDatas.model.banks == null || this.activity.userDatas.model.banks.size() <= 0) {
                     this.activity.isLoading = false;
                  } else {
                     this.activity.isLoading = true;
                  }
               } catch (Exception e) {    // 错误日志
                  Log.e("iws", "RetuenCharge e:" + e);
               }

               if (!this.activity.bankMode || !this.activity.isLoading) {
                  AppUtils.showCenterToast(this.activity.context, "请先进行信息绑定再申请提款");
                  // The type extra names what is missing: identity only gives 0, bank only gives
                  // 1, both give 2. For example, bankMode false with isLoading true yields 0.
                  int type = 2;
                  if (!this.activity.bankMode && this.activity.isLoading) {
                     type = 0;
                  } else if (this.activity.bankMode && !this.activity.isLoading) {
                     type = 1;
                  } else if (!this.activity.bankMode && !this.activity.isLoading) {
                     type = 2;
                  }

                  Bundle bundle = new Bundle();
                  bundle.putInt("type", type);
                  bundle.putBoolean("isCanOnlyCXK", true);
                  bundle.putString("from", ReturnChargeActivity.class.toString());
                  // 启动页面
                  AppUtils.startActivity(this.activity.context, IdentityActivity.class, bundle);
                  this.activity.finish();
                  // Returning here keeps loadDefaultBank from running on a screen that is already
                  // finishing.
                  return;
               }

               if (this.activity.userDatas.model.regist != null && this.activity.userDatas.model.regist.igval) {
                  Bundle bundle = new Bundle();
                  bundle.putBoolean("igval", this.activity.userDatas.model.regist.igval);
                  bundle.putString("mobile", this.activity.userDatas.model.regist.mobile);
                  // 启动页面
                  AppUtils.startActivity(this.activity.context, PassWordActivity.class, bundle);
                  this.activity.finish();
               }

               // This is also reached after the igval branch above, because that branch does not
               // return.
               this.activity.loadDefaultBank();
            } else { // 未成功
               // 错误提示
               AppUtils.showCenterToast(this.activity.context, this.activity.userDatas.msg);
            }
         }
      }

   }
}
