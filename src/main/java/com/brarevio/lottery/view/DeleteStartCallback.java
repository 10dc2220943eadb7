/*
 * Opens the progress dialog and stores it in view.progressDialog, where DeleteOrderResponseHandler
 * later finds it to dismiss it.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class DeleteStartCallback implements PreExecuteCallback<String> {
    final DeleteConfirmListener parent;

    DeleteStartCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onPreExecute() {
        this.parent.parent.view.progressDialog = ProgressDialogUtil.showProgress(this.parent.parent.view.context);
    }
}
