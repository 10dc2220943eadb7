/*
 * Before a YeepayCreditcardActivity request, shows a progress dialog that cannot be cancelled and
 * keeps it in pgView for the response handlers to dismiss.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class YeepayCreditcardHideProgressCallback implements PreExecuteCallback<String> {
    YeepayCreditcardActivity activity;

    YeepayCreditcardHideProgressCallback(YeepayCreditcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showUncancelableProgress(this.activity.context);
    }
}
