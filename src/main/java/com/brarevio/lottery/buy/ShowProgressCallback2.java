package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ShowProgressCallback2 implements PreExecuteCallback<String> {
    final ContrastClickListener parent;

    ShowProgressCallback2(ContrastClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onPreExecute() {
        // Reaches the activity through ContrastClickListener and stores the dialog in pgView for later
        // dismissal.
        this.parent.activity.pgView = ProgressDialogUtil.showProgress(this.parent.activity.context);
    }
}
