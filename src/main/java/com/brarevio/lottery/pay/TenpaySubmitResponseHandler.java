/*
 * Handles the reply to the payment submit from TenpayWapActivity. It dismisses the progress dialog
 * that TenpaySubmitShowProgressCallback left in pgView, parses the text into payUrlData, and on
 * success opens RechargeResultActivity with the returned url and closes the submit screen; other
 * outcomes end in a toast.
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

final class TenpaySubmitResponseHandler implements ResultCallback {
    TenpaySubmitClickListener listener;

    TenpaySubmitResponseHandler(TenpaySubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        String rs = (String) result;
        ProgressDialogUtil.dismissProgress(this.listener.activity.pgView);

        // Everything below sits in one catch, so any exception, for example a success reply with
        // no model, is only logged under the iws tag and no toast appears.
        try {
            if (rs.equals("")) {
                AppUtils.showCenterToast(this.listener.activity.context, this.listener.activity.context.getResources().getString(R.string.network_no_reply));
            } else {
                Log.e("iws", "rs:" + rs);
                // A parse failure is logged and clears payUrlData, so the null check reports it.
                try {
                    this.listener.activity.payUrlData = this.listener.activity.gson.<BaseDataModel<PayBackUrlModel>>fromJson(rs, new TenpaySubmitTypeToken(this).getType());
                } catch (JsonSyntaxException jsonException) {
                    Log.e("iws", "TenpayWap json转换错误 e:" + jsonException);
                    this.listener.activity.payUrlData = null;
                }
                if (this.listener.activity.payUrlData == null) {
                    AppUtils.showCenterToast(this.listener.activity.context, "请求支付接口异常");
                } else {
                    // A reply carrying addition updates the saved token, money and points and
                    // broadcasts update_userinfo, whatever its status.
                    if (this.listener.activity.payUrlData.addition != null) {
                        AppUtils.saveSession(this.listener.activity.payUrlData.addition.token, this.listener.activity.payUrlData.addition.money, this.listener.activity.payUrlData.addition.points);
                        AppUtils.sendMsgBroadcast(this.listener.activity.context, "update_userinfo");
                    }
                    if (this.listener.activity.payUrlData.status == 0) {
                        // RechargeResultActivity receives type 5 and the url under czurl; finish()
                        // runs right after startActivity, so going back skips this screen.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 5);
                        bundle.putString("czurl", this.listener.activity.payUrlData.model.url);
                        AppUtils.startActivity(this.listener.activity.context, RechargeResultActivity.class, bundle);
                        this.listener.activity.finish();
                    } else {
                        AppUtils.showCenterToast(this.listener.activity.context, this.listener.activity.payUrlData.msg);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "TenpayWap e:" + e);
        }
    }
}
