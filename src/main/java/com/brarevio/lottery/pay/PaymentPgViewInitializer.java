/*
 * Before-request hook for its owning helper. It shows a non-cancelable progress dialog from the
 * helper's activity context and stores it in that activity's pgView, so it can be dismissed later.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class PaymentPgViewInitializer implements PreExecuteCallback<String> {
    final AlipayWapPayHelper owner;

    PaymentPgViewInitializer(AlipayWapPayHelper paymentRequest) {
        this.owner = paymentRequest;
    }

    @Override // com.brarevio.lottery.callback.PreExecuteCallback
    public final void onPreExecute() {
        this.owner.activity.pgView = ProgressDialogUtil.showUncancelableProgress(this.owner.activity.context);
    }
}
