/*
 * Before the recharge status request, shows the progress dialog from
 * ProgressDialogUtil.showProgress and keeps it in pgView so RechargeResultResponseHandler can
 * dismiss it.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class RechargeResultShowProgressCallback implements PreExecuteCallback<String> {
    RechargeResultActivity activity;

    RechargeResultShowProgressCallback(RechargeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
    }
}
