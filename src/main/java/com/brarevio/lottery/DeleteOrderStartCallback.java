/*
 * Opens the progress dialog before the delete request and stores it in activity.pgView, where
 * DeleteOrderResultHandler later dismisses it, so this must run before the handler.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class DeleteOrderStartCallback implements PreExecuteCallback<String> {
    final DeleteConfirmListener parent;

    DeleteOrderStartCallback(DeleteConfirmListener parent) {
        this.parent=parent;
    }

    @Override
    public final void onPreExecute() {
        parent.parent.activity.pgView = ProgressDialogUtil.showProgress(parent.parent.activity.context);
    }
}
