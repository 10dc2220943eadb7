/*
 * Before a UserInfoActivity request runs, always shows a progress dialog and stores it in pgView.
 * Unlike UserInfoLoadCallback, it does not check needLoad.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class UserInfoShowProgressCallback implements PreExecuteCallback<String> {
    final UserInfoActivity activity;

    UserInfoShowProgressCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
