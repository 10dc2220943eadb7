/*
 * Shows a progress dialog before a request and stores it in owner.pgView so the reply handler can
 * dismiss it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ReturnChargeProgressOnlyCallback implements PreExecuteCallback<String> {
    final ReturnChargeActivity owner;

    ReturnChargeProgressOnlyCallback(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final void onPreExecute() {
        owner.pgView = ProgressDialogUtil.showProgress(owner.context);
    }
}
