/*
 * Shows a progress dialog before a request only on the activity's first load. That call clears
 * isFirstLoad, so later requests show no dialog. The dialog is stored in pgView, where the result
 * callbacks dismiss it.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ConditionalLoadingCallback implements PreExecuteCallback<String> {
    final BuyJcBaseActivity activity;

    ConditionalLoadingCallback(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onPreExecute() {
        if (this.activity.isFirstLoad) {
            this.activity.isFirstLoad = false;
            this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
        }

    }
}
