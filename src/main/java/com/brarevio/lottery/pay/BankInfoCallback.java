/*
 * Processes the bank-card lookup response. It closes the progress dialog, parses the JSON into
 * bank2Data and refreshes the saved session from any addition block. On status 0 it switches the
 * activity into bound-card mode (payMode 2), filling in the card's bank id, style and whether an
 * address is needed. Any other status shows an error dialog, while empty or unparsable responses
 * end with a toast. Every result is written into shared activity fields, which
 * PaySubmitClickListener reads at submit time.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

final class BankInfoCallback implements ResultCallback {
    final YinlianYuyinActivity activity;

    BankInfoCallback(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResult(Object data) {
        String p = (String) data;

        // The progress dialog is dismissed first, so it also closes on every early-return path
        // below.
        ProgressDialogUtil.dismissProgress(activity.pgView);

        // data must be a non-null String, because it is cast and then compared here; an empty
        // string means no data came back.
        if (p.equals("")) {
            AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(
                    R.string.error_no_data));
            return;
        }

        try {
            Type type = new Bank2TypeToken(this).getType();
            // A JSON error is logged, and bank2Data is cleared so an earlier request's value is
            // not reused.
            activity.bank2Data = activity.gson.fromJson(p, type);
        } catch (JsonSyntaxException e) {
            Log.e("iws", "UserInfo json转换错误 e:" + e);
            activity.bank2Data = null;
        }

        if (activity.bank2Data == null) {
            AppUtils.showCenterToast(activity.context, "获取银行卡信息异常");
            return;
        }

        if (activity.bank2Data.addition != null) {
            AppUtils.saveSession(activity.bank2Data.addition.token,
                    activity.bank2Data.addition.money, activity.bank2Data.addition.points);
        }
        // Status 0 means the card was recognized. payMode 2 sends PaySubmitClickListener into its
        // bound-card branch. There, payIndex (the bankstyle) picks submitDnaPay for 0 and
        // payWithNewCreditCard for any other value.
        if (activity.bank2Data.status == 0) {
            activity.payMode = 2;
            activity.bankCardId = activity.bank2Data.model.bankcode;

            activity.layoutMain.setVisibility(View.GONE);
            activity.layoutBindCard.setVisibility(View.VISIBLE);
            activity.layoutBankInfo.setVisibility(View.VISIBLE);
            activity.layoutFastPay.setVisibility(View.GONE);

            // Fills the form from the activity's mobile and lastCardNo fields; the card number
            // goes into the view named tvMobileLabel.
            activity.etMobile.setText(activity.mobile);
            activity.tvMobileLabel.setText(activity.lastCardNo);

            activity.payIndex = activity.bank2Data.model.bankstyle;

            if (activity.bank2Data.model.bankstyle == 0){//储蓄卡

                activity.tvMobileHint.setText(activity.bank2Data.model.bankname + " 储蓄卡");
            }else{
                activity.tvMobileHint.setText(activity.bank2Data.model.bankname + " 信用卡");
            }

            // 是否要注册地址
            activity.needRegion = activity.bank2Data.model.isneedaddress;
            if (activity.bank2Data.model.isneedaddress == false) {//不需要地址
                activity.viewLine1.setVisibility(View.GONE);
                activity.viewLine2.setVisibility(View.GONE);
            } else {
                activity.viewLine1.setVisibility(View.VISIBLE);
                activity.viewLine2.setVisibility(View.VISIBLE);

                // Province and city are cleared so both must be picked again. With needRegion
                // true, PaySubmitClickListener rejects an empty province or city.
                activity.province = "";
                activity.city = "";
                activity.spinnerProvince.setText("");
                activity.spinnerCity.setText("");
                activity.spinnerCity.setVisibility(View.GONE);
            }

        } else {
            MessageDialog2.showWithTitle(activity.context, null,
                    "卡号有误或不支持的银行卡", "确定", new BankDialogOkListener(this), "", null).show();
        }
    }
}
