/*
 * Before the ReturnChargeActivity request runs, shows a progress dialog and keeps it in the
 * activity's pgView, where later code can dismiss it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ShowProgressCallback implements PreExecuteCallback<String> {
    final ReturnChargeActivity activity;

    ShowProgressCallback(ReturnChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
