/*
 * Validates the form in a fixed order and stops at the first missing value with a toast, so one
 * message shows per tap; only a complete form fills param and sends it.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

/**
 * Submit button of ChongzhikaActivity: checks the chosen denomination, card number and password,
 * then posts them to pay.action through ChongzhikaPayRequest.
 */
final class ChongzhiSubmitListener implements View.OnClickListener {
    final ChongzhikaActivity activity;

    ChongzhiSubmitListener(ChongzhikaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String cardNo = activity.cardNumberEdit.getText().toString().trim();
        String cardPassword = activity.cardPasswordEdit.getText().toString().trim();
        // selectedValue is set by the denomination grid; while it is empty nothing is sent.
        if (activity.selectedValue.length() == 0) {
            AppUtils.showCenterToast(activity.context, "请选择充值卡面额");
            return;
        }
        if (cardNo.length() == 0) {
            AppUtils.showCenterToast(activity.context, "请输入充值卡卡号");
            return;
        }
        if (cardPassword.length() == 0) {
            AppUtils.showCenterToast(activity.context, "请输入充值卡密码");
            return;
        }
        // Cleared first so keys from an earlier request on the shared map do not carry into this
        // one.
        activity.param.clear();
        activity.param.put("type", "chongzhika");
        activity.param.put("cardtype", activity.cardType);
        activity.param.put("money", activity.selectedValue);
        activity.param.put("cardno", cardNo);
        activity.param.put("cardpwd", cardPassword);
        // Each tap builds a fresh request object that holds only a reference back to this
        // listener.
        new ChongzhikaPayRequest(this).send();
    }
}
