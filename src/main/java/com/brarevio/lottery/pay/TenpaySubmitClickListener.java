/*
 * Checks the typed amount on TenpayWapActivity and, if it passes, fills the activity's param map
 * and hands a progress step, a request and a reply handler to doAsync; all three reach the
 * activity through this listener.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class TenpaySubmitClickListener implements View.OnClickListener {
    TenpayWapActivity activity;

    TenpaySubmitClickListener(TenpayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unparsable input sets selectedTimes to 0, so the check below rejects it.
        try {
            this.activity.selectedTimes = Integer.parseInt(this.activity.amountInput.getText().toString().trim());
        } catch (Exception e) {
            this.activity.selectedTimes = 0;
        }
        // Amounts below 3 are refused: "2" shows the toast, while " 3 " is trimmed, parses to 3
        // and goes on.
        if (this.activity.selectedTimes < 3) {
            AppUtils.showCenterToast(this.activity.context, "充值金额必须大于3元");
        } else {
            this.activity.param.put("type", "tenpay");
            // money is the parsed integer rather than the raw text, so "050" is sent as "50".
            this.activity.param.put("money", this.activity.selectedTimes + "");
            this.activity.param.put("cburl", "cai88://app.lottery");

            TenpaySubmitShowProgressCallback showProgressCallback = new TenpaySubmitShowProgressCallback(this);
            TenpaySubmitRequest requestTask = new TenpaySubmitRequest(this);
            TenpaySubmitResponseHandler responseHandler = new TenpaySubmitResponseHandler(this);
            this.activity.doAsync(showProgressCallback, requestTask, responseHandler);
        }
    }
}
