/*
 * Parses the amount field into tabIndex and stops with a toast below 3. Otherwise it refills the
 * activity's shared param map with type, money and an optional secondtype, then passes the
 * activity to WapPayRequest.send.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

/**
 * Submit button: checks the amount (at least 3 yuan) and asks pay.action for the Alipay page
 * (WapPayRequest).
 */
final class WapSubmitListener implements View.OnClickListener {
    final AlipayWapActivity activity;

    WapSubmitListener(AlipayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Empty, non-numeric or decimal text such as "12.5" fails to parse and becomes 0, which
        // the check below then rejects.
        try {
            activity.tabIndex = Integer.parseInt(activity.amountEdit.getText().toString().trim());
        } catch (Exception e) {
            activity.tabIndex = 0;
        }
        if (activity.tabIndex < 3) {
            AppUtils.showCenterToast(activity.context, "充值金额必须大于3元");
            return;
        }
        // Clearing first drops keys left by an earlier submit, such as a secondtype that is no
        // longer set.
        activity.param.clear();
        activity.param.put("type", "alipaywap");
        activity.param.put("money", String.valueOf(activity.tabIndex));
        if (activity.secondType != null && activity.secondType.length() > 0) {
            activity.param.put("secondtype", activity.secondType);
        }
        WapPayRequest.send(activity);
    }
}
