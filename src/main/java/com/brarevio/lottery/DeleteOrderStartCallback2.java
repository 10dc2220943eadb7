/*
 * Shows a progress view before the delete task runs and stores it in the activity's pgView, which
 * the response handler later dismisses.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class DeleteOrderStartCallback2 implements PreExecuteCallback<String> {
    final DeleteOrderConfirmListener parent;

    DeleteOrderStartCallback2(DeleteOrderConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onPreExecute() {
        parent.parent.activity.pgView = ProgressDialogUtil.showProgress(parent.parent.activity.context);
    }
}
