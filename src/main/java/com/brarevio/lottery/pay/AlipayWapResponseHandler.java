/*
 * Handles the reply to the pay request made for AlipayWapPayHelper. It closes the progress dialog,
 * parses the JSON into helper.activity.payBackModel and saves the session data carried in its
 * addition block. It then either shows a toast or starts an AlipayPayThread. Every failure ends in
 * a toast or a log line, and any exception thrown while handling is caught and logged under the
 * "iws" tag.
 */
package com.brarevio.lottery.pay;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class AlipayWapResponseHandler implements ResultCallback {
    final AlipayWapPayHelper helper;

    AlipayWapResponseHandler(AlipayWapPayHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onResult(Object result) {
        String retMsg = (String) result;
        // The dialog is dismissed before any check, so it closes on every path below, including
        // the early returns and the catch.
        ProgressDialogUtil.dismissProgress(helper.activity.pgView);
        try {
            if (retMsg.equals("")) {
                AppUtils.showCenterToast(helper.activity.context, helper.activity.context.getResources().getString(R.string.netError));
                return;
            }

            try {
                // A JsonSyntaxException leaves payBackModel null, and the next check turns that
                // into the generic error toast.
                helper.activity.payBackModel = (BaseDataModel<PayBackUrlModel>) helper.activity.gson.fromJson(retMsg, new PayBackUrlTypeToken2(this).getType());
            } catch (JsonSyntaxException je) {
                Log.e("iws", "AlipayWap json转换错误 e:" + je);
                helper.activity.payBackModel = null;
            }

            if (helper.activity.payBackModel == null) {
                AppUtils.showCenterToast(helper.activity.context, "请求支付接口异常");
                return;
            }

            if (helper.activity.payBackModel.addition != null) {
                // Token, money and points are saved before the status is read, so a rejected
                // request still refreshes the stored session.
                AppUtils.saveSession(helper.activity.payBackModel.addition.token, helper.activity.payBackModel.addition.money, helper.activity.payBackModel.addition.points);
            }

            if (helper.activity.payBackModel.status == 0) {
                // With status 0, a non-empty ErrorMessage still counts as a failure and is shown.
                // Only an absent or empty one leads to the payment thread.
                if(helper.activity.payBackModel.model.ErrorMessage!=null && !helper.activity.payBackModel.model.ErrorMessage.equals("")){
                    AppUtils.showCenterToast(helper.activity.context, helper.activity.payBackModel.model.ErrorMessage);
                }else{
                    Log.e("iws", helper.activity.payBackModel.model.url);
                    final AlipayPayThread alipayThread = new AlipayPayThread(this);
                    alipayThread.start();
                }
            } else {
                AppUtils.showCenterToast(helper.activity.context, helper.activity.payBackModel.msg);
            }

        } catch (Exception e) {
            Log.e("iws", "AlipayFast e:" + e);
        }
    }
}
