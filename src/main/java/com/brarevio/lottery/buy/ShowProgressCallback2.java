package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ShowProgressCallback2 implements PreExecuteCallback<String> {
    final RequestStarter parent;

    ShowProgressCallback2(RequestStarter parent) {
        this.parent = parent;
    }

    @Override
    public final void onPreExecute() {
        // Reaches the activity through RequestStarter and stores the dialog in pgView for later
        // dismissal.
        this.parent.activity.pgView = ProgressDialogUtil.showProgress(this.parent.activity.context);
    }
}
