/*
 * Handles the reply to the YinlianMobile pay request. It closes the progress dialog, parses the
 * JSON into payBackUrlData through PayBackUrlTypeToken and saves any session data in addition. On
 * status 0 it opens AccountDeatilActivity with type 1; otherwise it shows the server's msg. Any
 * exception, including the one a null reply raises at the empty check, is caught and logged under
 * "iws".
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class YinlianMobileResponseHandler implements ResultCallback {
    final YinlianMobileSubmitClickListener helper;

    YinlianMobileResponseHandler(YinlianMobileSubmitClickListener helper) {
        this.helper = helper;
    }

    @Override
    public final void onResult(Object result) {
        String retMsg = (String) result;
        // The dialog is dismissed before any check, so every return path and the catch leave no
        // dialog on screen.
        ProgressDialogUtil.dismissProgress(helper.activity.pgView);
        try {
            if (retMsg.equals("")) {
                AppUtils.showCenterToast(helper.activity.context, helper.activity.context.getResources().getString(R.string.netError));
                return;
            }

            try {
                // Malformed JSON is turned into a null result, so it reaches the generic error
                // toast below instead of the outer catch.
                helper.activity.payBackUrlData = (BaseDataModel<PayBackUrlModel>) helper.activity.gson.fromJson(retMsg, new PayBackUrlTypeToken(this).getType());
            } catch (JsonSyntaxException je) {
                Log.e("iws", "YinlianMobile json转换错误 e:" + je);
                helper.activity.payBackUrlData = null;
            }

            if (helper.activity.payBackUrlData == null) {
                AppUtils.showCenterToast(helper.activity.context, "请求支付接口异常");
                return;
            }

            // The session is refreshed before the status check, so even a rejected request updates
            // token, money and points.
            if (helper.activity.payBackUrlData.addition != null) {
                AppUtils.saveSession(helper.activity.payBackUrlData.addition.token, helper.activity.payBackUrlData.addition.money, helper.activity.payBackUrlData.addition.points);
            }

            if (helper.activity.payBackUrlData.status == 0) {
                Bundle b = new Bundle();
                b.putInt("type", 1);
                AppUtils.startActivity(helper.activity.context, AccountDeatilActivity.class, b);
                Log.e("iws", "back xml:" + helper.activity.payBackUrlData.model.url);
            } else {
                AppUtils.showCenterToast(helper.activity.context, helper.activity.payBackUrlData.msg);
            }

        } catch (Exception e) {
            Log.e("iws", "YinlianMobile e:" + e);
        }
    }
}
