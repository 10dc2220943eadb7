/*
 * Validates the amount and bank, fills the shared param map and hands off to WapPayRequest.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

/**
 * Submit button: checks the amount (at least 3 yuan) and asks pay.action for the Alipay page
 * (WapPayRequest).
 */
final class WapFastSubmitListener implements View.OnClickListener {
    final AlipayWapFastActivity activity;

    WapFastSubmitListener(AlipayWapFastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The typed amount is stored in tabIndex; a parse failure sets it to 0, which the next
            // check rejects.
            activity.tabIndex = Integer.parseInt(activity.amountEdit.getText().toString().trim());
        } catch (Exception e) {
            activity.tabIndex = 0;
        }
        if (activity.tabIndex < 3) {
            AppUtils.showCenterToast(activity.context, "充值金额必须大于3元");
            return;
        }
        // param is cleared and filled before the bank check, so a missing bank leaves it holding
        // only type and money.
        activity.param.clear();
        activity.param.put("type", "alipaywapfast");
        activity.param.put("money", String.valueOf(activity.tabIndex));
        if (activity.secondType == null || activity.secondType.length() == 0) {
            AppUtils.showCenterToast(activity.context, "请选择银行");
            return;
        }
        activity.param.put("bank", activity.secondType);
        // WapPayRequest takes param and context from the activity when its async call runs.
        WapPayRequest.send(activity);
    }
}
