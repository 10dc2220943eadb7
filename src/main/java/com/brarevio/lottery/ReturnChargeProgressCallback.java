/*
 * Shows a progress dialog before a request and stores it in owner.pgView, where reply handlers
 * later close it with ProgressDialogUtil.dismissProgress. It also makes topView focusable,
 * including in touch mode.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ReturnChargeProgressCallback implements PreExecuteCallback<String> {
    final ReturnChargeActivity owner;

    ReturnChargeProgressCallback(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final void onPreExecute() {
        owner.pgView = ProgressDialogUtil.showProgress(owner.context);
        owner.topView.setFocusable(true);
        owner.topView.setFocusableInTouchMode(true);
    }
}
