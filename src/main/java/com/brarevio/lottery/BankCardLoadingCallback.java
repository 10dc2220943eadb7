/*
 * Pre-execute hook for an EditBankCardNewActivity request; it shows a progress dialog and stores
 * it in activity.pgView so the result handler can dismiss it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BankCardLoadingCallback implements PreExecuteCallback<String> {

    final EditBankCardNewActivity activity;

    BankCardLoadingCallback(EditBankCardNewActivity editbankcardnewactivity) {
        activity = editbankcardnewactivity;
    }
    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
