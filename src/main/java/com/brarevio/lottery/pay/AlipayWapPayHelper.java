/*
 * Click handler that turns the typed amount into request parameters and starts the async order
 * call; it keeps only the activity, whose shared param map it rewrites.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

/**
 * Submit button of AlipayBankCardActivity: checks the amount, then asks pay.action for the Alipay
 * order (PaymentPgViewInitializer, TenpayWapRequest, AlipayWapResponseHandler), which AlipayPayThread
 * hands to the Alipay SDK.
 */
final class AlipayWapPayHelper implements View.OnClickListener {
    final AlipayBankCardActivity activity;

    AlipayWapPayHelper(AlipayBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int amount = 0;
        try {
            // Any non-number, an empty field included, leaves amount at 0, which the check below
            // rejects.
            amount = Integer.parseInt(activity.amountEdit.getText().toString().trim());
        } catch (Exception e) {
        }
        // 3 itself passes; 2 or less stops here before param is touched.
        if (amount < 3) {
            AppUtils.showCenterToast(activity.context, "充值金额必须大于3元");
            return;
        }
        // param is shared with the activity, so it is cleared first to drop keys left by an
        // earlier request; cburl is a fixed value.
        activity.param.clear();
        activity.param.put("type", "alipaysdk");
        activity.param.put("money", String.valueOf(amount));
        activity.param.put("cburl", "lotteryapp://app.example");
        activity.doAsync(new PaymentPgViewInitializer(this), new TenpayWapRequest(this), new AlipayWapResponseHandler(this));
    }
}
