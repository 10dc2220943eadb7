/*
 * Shows an uncancelable progress dialog before each request it is attached to. The dialog is
 * stored in the activity's pgView, where the result callbacks dismiss it.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class LoadingStartCallback implements PreExecuteCallback<String> {
    final BuyJcBaseActivity activity;

    LoadingStartCallback(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showUncancelableProgress(this.activity.context);
    }
}
