/*
 * Validates the Alipay recharge amount and starts the request. It fills the activity's param map
 * with type, money and cburl, then hands AlipayProgressCallback, AlipayRequestTask and
 * AlipayWapResponseCallback to doAsync.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

//点击充值按钮响应监听
final class FastRechargeSubmitListener implements
        android.view.View.OnClickListener {

    final AlipayFastActivity activity;

    FastRechargeSubmitListener(AlipayFastActivity alipayfastactivity) {
        super();
        activity = alipayfastactivity;
    }

    public final void onClick(View view) {
        try {
            // tabIndex holds the amount as a whole number. If the text does not parse, it is
            // set to 0.
            activity.tabIndex = Integer.parseInt(activity.amountEdit
                    .getText().toString().trim());
        } catch (Exception exception) {
            activity.tabIndex = 0;
        }
        // Amounts below 3 are rejected, so an entry that does not parse (and becomes 0) never
        // reaches the request. For example, 2 is refused and 3 is accepted.
        if (activity.tabIndex < 3)
            AppUtils.showCenterToast(activity.context, "充值金额必须大于3元");
        else {
            activity.param.put("type", "alipaysdk");
            activity.param.put("money", (new StringBuilder()).append(
                    activity.tabIndex).toString());
            activity.param.put("cburl", "lotteryapp://app.example");
            activity.doAsync(new AlipayProgressCallback(this), new AlipayRequestTask(this), new AlipayWapResponseCallback(this));
        }
    }
}
