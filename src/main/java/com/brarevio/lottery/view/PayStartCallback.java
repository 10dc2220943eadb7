/*
 * Pre-execute step of the pay flow: it shows an uncancelable progress dialog and stores it in
 * OrderPayDialog.loadingDialog, where PayResponseHandler finds it to dismiss.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class PayStartCallback implements PreExecuteCallback<String> {
    final PayClickListener parent;

    PayStartCallback(PayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onPreExecute() {
        OrderPayDialog.loadingDialog = com.brarevio.lottery.view.ProgressDialogUtil.showUncancelableProgress(OrderPayDialog.appContext);
    }
}
