/*
 * Runs before the request of its ChongzhikaPayRequest. It shows a non-cancelable progress dialog
 * and stores it in the activity's pgView, where ChongzhikaResponseCallback dismisses it.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ChongzhikaPgViewInitializer implements PreExecuteCallback<String> {
    final ChongzhikaPayRequest owner;

    ChongzhikaPgViewInitializer(ChongzhikaPayRequest payRequest) {
        this.owner = payRequest;
    }

    @Override // com.brarevio.lottery.callback.PreExecuteCallback
    public final void onPreExecute() {
        this.owner.outer.activity.pgView = ProgressDialogUtil.showUncancelableProgress(this.owner.outer.activity.context);
    }
}
