/*
 * Pre-execute hook for YinlianYuyinActivity's request that shows an uncancelable progress dialog.
 * It keeps the dialog in activity.pgView so a later step can dismiss it.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class YuyinProgressCallback implements PreExecuteCallback<String> {
    final YinlianYuyinActivity activity;
    YuyinProgressCallback(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil
                .showUncancelableProgress(activity.context);
    }
}
