/*
 * Handles the reply to a card payment from YeepayCreditcardActivity. It dismisses pgView, parses
 * the text into payBackUrlData, and refreshes the saved session from any addition. On status 0 it
 * confirms with a toast, opens AccountDeatilActivity with type 1 and closes the payment screen;
 * any other status shows the reply's msg.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class YeepayCreditcardPayResponseHandler implements ResultCallback {
    YeepayCreditcardActivity activity;

    YeepayCreditcardPayResponseHandler(YeepayCreditcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        String rs = (String) result;
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        // One outer catch covers the whole branch, so an exception, say a null reply string, is
        // only logged under the iws tag.
        try {
            // An empty reply shows the network_no_reply text and skips parsing.
            if (rs.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
            } else {
                Log.e("iws", "rs:" + rs);
                // A parse failure is logged and clears payBackUrlData, so the null check reports
                // it.
                try {
                    this.activity.payBackUrlData = this.activity.gson.<BaseDataModel<PayBackUrlModel>>fromJson(rs, new YeepayCreditcardPayTypeToken(this).getType());
                } catch (JsonSyntaxException jsonException) {
                    Log.e("iws", "YeepayCreditcard json转换错误 e:" + jsonException);
                    this.activity.payBackUrlData = null;
                }

                if (this.activity.payBackUrlData == null) {
                    AppUtils.showCenterToast(this.activity.context, "请求支付接口异常");
                } else {
                    // Saved token, money and points are updated and update_userinfo is broadcast
                    // whenever addition is present, even on a failed status.
                    if (this.activity.payBackUrlData.addition != null) {
                        AppUtils.saveSession(this.activity.payBackUrlData.addition.token, this.activity.payBackUrlData.addition.money, this.activity.payBackUrlData.addition.points);
                        AppUtils.sendMsgBroadcast(this.activity.context, "update_userinfo");
                    }
                    if (this.activity.payBackUrlData.status == 0) {
                        AppUtils.showCenterToast(this.activity.context, "订单提交成功，稍后请到个人中心查看订单状态.");
                        // Same bundle as the open-account-detail callbacks, the int extra type 1;
                        // finish() follows, so back does not return here.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        AppUtils.startActivity(this.activity.context, AccountDeatilActivity.class, bundle);
                        this.activity.finish();
                    } else {
                        AppUtils.showCenterToast(this.activity.context, this.activity.payBackUrlData.msg);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "YeepayCreditcard e:" + e);
        }
    }
}
