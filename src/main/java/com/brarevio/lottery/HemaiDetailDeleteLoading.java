/*
 * Loading step of the delete task: it shows a progress dialog through showProgress and stores it
 * in activity.pgView, where HemaiDetailDeleteResponse later dismisses it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class HemaiDetailDeleteLoading implements PreExecuteCallback<String> {
    final HemaiDetailDeleteConfirm owner;

    HemaiDetailDeleteLoading(HemaiDetailDeleteConfirm owner) {
        this.owner = owner;
    }

    @Override
    public final void onPreExecute() {
        owner.owner.activity.pgView = ProgressDialogUtil.showProgress(owner.owner.activity.context);
    }
}
