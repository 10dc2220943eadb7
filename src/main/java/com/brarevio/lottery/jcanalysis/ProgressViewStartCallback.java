/*
 * Runs before the request starts and shows a progress dialog; it stores the dialog on the activity
 * as pgView so that a later result handler can dismiss it.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ProgressViewStartCallback implements PreExecuteCallback<String> {// 显示过度
    final OddsChangeActivity activity;

    ProgressViewStartCallback(OddsChangeActivity activitymain) {
        activity = activitymain;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil
                .showProgress(activity.context);
    }
}
