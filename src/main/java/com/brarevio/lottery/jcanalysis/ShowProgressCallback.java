/*
 * Pre-execute hook that opens a progress dialog and stores its handle in the activity's pgView,
 * where MatchListCallback dismisses it when the reply arrives.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ShowProgressCallback implements PreExecuteCallback<String> {
    final JcBifenzhiboActivity activity;

    ShowProgressCallback(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.callback.PreExecuteCallback
    public final void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
    }
}
