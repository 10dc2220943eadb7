/*
 * Before a YeepayCreditcardActivity request, shows the progress dialog from
 * ProgressDialogUtil.showProgress and stores it in pgView for the response handler to dismiss.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class YeepayCreditcardShowProgressCallback implements PreExecuteCallback<String> {
    YeepayCreditcardActivity activity;

    YeepayCreditcardShowProgressCallback(YeepayCreditcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
    }
}
