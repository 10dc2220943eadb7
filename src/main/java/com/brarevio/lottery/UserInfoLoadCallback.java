/*
 * Before execution, shows a progress dialog and then calls UserInfoActivity.startUserInfoRequest,
 * but only when the activity's needLoad is set. When needLoad is false, nothing happens.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class UserInfoLoadCallback implements PreExecuteCallback<String> {
    final UserInfoActivity activity;

    UserInfoLoadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        if (activity.needLoad) {
            activity.pgView = ProgressDialogUtil.showProgress(activity.context);
            UserInfoActivity.startUserInfoRequest(activity);
        }
    }
}
