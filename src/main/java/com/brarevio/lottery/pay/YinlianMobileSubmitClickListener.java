/*
 * Checks the amount typed on YinlianMobileActivity and, if it is at least 3, puts type and money
 * into the activity's param map and starts doAsync with a progress step, a request and a reply
 * handler built on this listener.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class YinlianMobileSubmitClickListener implements View.OnClickListener {
    YinlianMobileActivity activity;

    YinlianMobileSubmitClickListener(YinlianMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unparsable input sets payCount to 0, so the check below rejects it.
        try {
            this.activity.payCount = Integer.parseInt(this.activity.etAmount.getText().toString().trim());
        } catch (Exception e) {
            this.activity.payCount = 0;
        }

        // " 12 " is trimmed to 12 and accepted; "2" or "abc" ends at the toast and nothing is
        // sent.
        if (this.activity.payCount < 3) {
            AppUtils.showCenterToast(this.activity.context, "充值金额必须大于3元");
        } else {
            this.activity.param.put("type", "unionpay");
            this.activity.param.put("money", this.activity.payCount + "");
            this.activity.doAsync(new ShowProgressCallback(this), new PayRequestTask(this), new YinlianMobileResponseHandler(this));
        }
    }
}
