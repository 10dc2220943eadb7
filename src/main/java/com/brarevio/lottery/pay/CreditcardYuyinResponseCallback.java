/*
 * Handles the reply to a credit-card pay submission. After closing the progress dialog it parses a
 * BaseDataModel of PayBackUrlModel into payUrlData and saves any refreshed session. A nonzero
 * status shows the server's msg. Status 0 opens RechargeResultActivity with type 2 if the model's
 * ErrorMessage is non-empty, or otherwise with type 1 plus the orderId, then finishes this screen.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class CreditcardYuyinResponseCallback implements ResultCallback {
    final CreditcardYuyinActivity activity;

    CreditcardYuyinResponseCallback(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // com.brarevio.lottery.callback.ResultCallback
    public final void onResult(Object obj) {
        String str = (String) obj;
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        try {
            if (str.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.net_error));
                return;
            }
            try {
                this.activity.payUrlData = (BaseDataModel) this.activity.gson.fromJson(str, new CreditcardYuyinResponseType(this).getType());
            } catch (JsonSyntaxException e2) {
                Log.e("iws", "CreditcardYuyin json转换错误 e:" + e2);
                // Cleared so that a reply from an earlier attempt cannot slip past the null check.
                this.activity.payUrlData = null;
            }
            if (this.activity.payUrlData == null) {
                AppUtils.showCenterToast(this.activity.context, "请求支付接口异常");
                return;
            }
            // The response may carry a refreshed session
            if (this.activity.payUrlData.addition != null) {
                AppUtils.saveSession(this.activity.payUrlData.addition.token, this.activity.payUrlData.addition.money, this.activity.payUrlData.addition.points);
                // The session save and this broadcast come before the status check, so they run on
                // failed statuses too.
                AppUtils.sendMsgBroadcast(this.activity.context, "update_userinfo");
            }
            if (this.activity.payUrlData.status != 0) {
                AppUtils.showCenterToast(this.activity.context, this.activity.payUrlData.msg);
            } else if (this.activity.payUrlData.model.ErrorMessage != null && !this.activity.payUrlData.model.ErrorMessage.equals("")) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                AppUtils.startActivity(this.activity.context, RechargeResultActivity.class, bundle);
                this.activity.finish();
            } else {
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                bundle2.putInt("id", this.activity.payUrlData.model.orderId);
                AppUtils.startActivity(this.activity.context, RechargeResultActivity.class, bundle2);
                this.activity.finish();
            }
        } catch (Exception e3) {
            Log.e("iws", "CreditcardYuyin e:" + e3);
        }
    }
}
