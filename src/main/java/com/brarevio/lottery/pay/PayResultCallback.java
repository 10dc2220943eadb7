/*
 * Handles the payment-submission response. It dismisses the progress dialog and parses the JSON
 * into payBackUrlData. When an addition block is present, it refreshes the session and broadcasts
 * update_userinfo. On status 0 it opens RechargeResultActivity and finishes the pay screen, while
 * a non-zero status shows the server's msg as a toast. Any exception inside the outer try is
 * logged and swallowed, which leaves the screen open.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

final class PayResultCallback implements ResultCallback {
    final YinlianYuyinActivity activity;

    PayResultCallback(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResult(Object data) {
        String p = (String) data;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            // A null p throws at equals; the outer catch only logs that exception, so no toast
            // appears.
            if (p.equals("")) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(
                        R.string.error_no_data));
            } else {
                try {
                    Type type = new PayResultTypeToken(this).getType();
                    // A JSON error is logged, and payBackUrlData is cleared so an earlier
                    // request's value is not reused.
                    activity.payBackUrlData = activity.gson.fromJson(p, type);
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "YinlianYuyin json转换错误 e:" + e);
                    activity.payBackUrlData = null;
                }

                if (activity.payBackUrlData == null) {
                    AppUtils.showCenterToast(activity.context, "请求支付接口异常");
                    return;
                }

                if (activity.payBackUrlData.addition != null) {
                    AppUtils.saveSession(activity.payBackUrlData.addition.token,
                            activity.payBackUrlData.addition.money, activity.payBackUrlData.addition.points);
                    AppUtils.sendMsgBroadcast(activity.context, "update_userinfo");
                }

                // With status 0, a non-empty ErrorMessage sends type 2 with only the mobile.
                // Otherwise type 1 is sent with the mobile and the order id, plus an isfast flag
                // only when model.isfast is 1.
                if (activity.payBackUrlData.status == 0) {
                    if (activity.payBackUrlData.model
                            .ErrorMessage != null
                            && !activity.payBackUrlData.model.ErrorMessage
                            .equals("")) {
                        Bundle bdl = new Bundle();
                        bdl.putInt("type", 2);
                        bdl.putString(
                                "mobile", activity.mobile);
                        AppUtils.startActivity(activity.context,
                                RechargeResultActivity.class, bdl);
                        // finish() runs right after the launch, so the pay screen closes and back
                        // navigation from the result screen does not return to it.
                        activity.finish();
                    } else {
                        Bundle bdl = new Bundle();
                        bdl.putInt("type", 1);
                        bdl.putString(
                                "mobile", activity.mobile);
                        if (activity.payBackUrlData.model.isfast == 1){
                            bdl.putInt("isfast", 1);
                        }
                        // orderId is read from the model as an int and passed under the key "id".
                        bdl.putInt("id",
                                activity.payBackUrlData.model.orderId);
                        AppUtils.startActivity(activity.context,
                                RechargeResultActivity.class, bdl);
                        activity.finish();
                    }
                } else {
                    AppUtils.showCenterToast(activity.context,
                            activity.payBackUrlData.msg);
                }
            }
        } catch (Exception e) {
            Log.e("iws", "YinlianYuyin e:" + e);
        }
    }
}
