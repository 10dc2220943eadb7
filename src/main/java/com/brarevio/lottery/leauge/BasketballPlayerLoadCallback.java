/*
 * Before a background load on the basketball player screen runs, shows a progress dialog and
 * stores it in the activity's pgView so later code can dismiss it.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BasketballPlayerLoadCallback implements PreExecuteCallback<String> {
    final BasketballMatchPlayerActivity activity;

    BasketballPlayerLoadCallback(BasketballMatchPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
