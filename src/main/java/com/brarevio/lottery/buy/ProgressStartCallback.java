/*
 * Before a request runs, shows an uncancelable progress dialog and stores it in activity.pgView,
 * the field that BetResponseHandler dismisses when a response arrives.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ProgressStartCallback implements PreExecuteCallback<String> {
    final BuyBaseActivity activity;

    ProgressStartCallback(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showUncancelableProgress(this.activity.context);
    }
}
