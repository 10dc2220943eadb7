/*
 * Handles the pay response for a card payment on the card payment screen. It dismisses the
 * progress dialog, parses the JSON into a BaseDataModel of PayBackUrlModel on the activity, and
 * saves any session data along with an update_userinfo broadcast. When the status is 0, it opens
 * RechargeResultActivity and finishes the activity, passing the mobile entry from its parameter
 * map on to the result screen.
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

import java.util.HashMap;

final class CreditcardPayCallback implements ResultCallback {

    /**
     * Request parameters given at construction. Only the mobile entry is read, and it is passed on
     * to the result screen.
     */
    private final HashMap params;
    final YinlianYuyinActivity activity;

    CreditcardPayCallback(YinlianYuyinActivity yinlianyuyinactivity,
                          HashMap hashmap) {
        super();
        activity = yinlianyuyinactivity;
        params = hashmap;
    }

    public final void onResult(Object obj) {
        String s1 = (String) obj;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            // An empty response is the network failure case and shows the http_error text.
            if (s1.equals("")) {
                AppUtils.showCenterToast(activity.context, activity.context
                        .getResources().getString(R.string.http_error));
            } else {
                try {
                    activity.payBackUrlData = (BaseDataModel) activity.gson
                            .fromJson(s1,
                                    (new CreditcardPayType(this))
                                            .getType());
                } catch (JsonSyntaxException jsonsyntaxexception) {
                    Log.e("iws",
                            (new StringBuilder())
                                    .append("CreditcardYuyin json转换错误 e:")
                                    .append(jsonsyntaxexception)
                                    .toString());
                    // Set to null so that a model from an earlier response is not reused after a
                    // parse error.
                    activity.payBackUrlData = null;
                }
                if (activity.payBackUrlData == null) {
                    AppUtils.showCenterToast(activity.context, "请求支付接口异常");
                } else {
                    // The session is saved and update_userinfo is broadcast whenever addition is
                    // present, whatever the status.
                    if (activity.payBackUrlData.addition != null) {
                        AppUtils
                                .saveSession(
                                        activity.payBackUrlData.addition.token,
                                        activity.payBackUrlData.addition.money,
                                        activity.payBackUrlData.addition.points);

                        AppUtils.sendMsgBroadcast(activity.context,
                                "update_userinfo");
                    }
                    if (activity.payBackUrlData.status == 0) {
                        // With status 0, a null or empty ErrorMessage opens the result screen as
                        // type 1 with the orderId. Any other ErrorMessage opens it as type 2
                        // without an id. Both paths finish this activity.
                        if (activity.payBackUrlData.model.ErrorMessage == null
                                || activity.payBackUrlData.model.ErrorMessage
                                .equals("")) {
                            Bundle bundle11 = new Bundle();
                            bundle11.putInt("type", 1);
                            bundle11.putString("mobile", (String) params.get("mobile"));
                            bundle11.putInt("id", activity.payBackUrlData.model.orderId);
                            AppUtils.startActivity(activity.context,
                                    RechargeResultActivity.class, bundle11);
                            activity.finish();
                        } else {
                            Bundle bundle11 = new Bundle();
                            bundle11.putInt("type", 2);
                            bundle11.putString("mobile", (String) params.get("mobile"));
                            AppUtils.startActivity(activity.context,
                                    RechargeResultActivity.class, bundle11);
                            activity.finish();
                        }
                    } else {
                        // A non-zero status stays on this screen and shows msg.
                        AppUtils.showCenterToast(activity.context,
                                activity.payBackUrlData.msg);
                    }
                }
            }
        } catch (Exception exception) {
            // Other exceptions, such as a null model when the status is 0, are only logged.
            Log.e("iws", (new StringBuilder()).append("CreditcardYuyin e:")
                    .append(exception).toString());
        }

    }
}
