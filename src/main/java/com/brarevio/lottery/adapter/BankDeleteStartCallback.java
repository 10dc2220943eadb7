/*
 * Before the delete request runs, shows a progress dialog and stores it in the adapter's
 * progressDialog field, which the result callback dismisses when the reply arrives.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BankDeleteStartCallback implements PreExecuteCallback<String> {
    final BankDeleteConfirmListener parent;

    BankDeleteStartCallback(BankDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onPreExecute() {
        parent.parent.adapter.progressDialog = ProgressDialogUtil.showProgress(parent.parent.adapter.context);
    }
}
