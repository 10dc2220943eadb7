/*
 * Before the submit request, shows a progress dialog that cannot be cancelled and stores it in
 * pgView, where TenpaySubmitResponseHandler dismisses it.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class TenpaySubmitShowProgressCallback implements PreExecuteCallback<String> {
    TenpaySubmitClickListener listener;

    TenpaySubmitShowProgressCallback(TenpaySubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        this.listener.activity.pgView = ProgressDialogUtil.showUncancelableProgress(this.listener.activity.context);
    }
}
