/*
 * Before-request hook like CreditcardPgViewInitializer, but it calls
 * ProgressDialogUtil.showProgress rather than showUncancelableProgress. The dialog replaces the
 * activity's pgView, which the result callbacks dismiss.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class CreditcardWaitViewInitializer implements PreExecuteCallback<String> {
    final CreditcardYuyinActivity activity;

    CreditcardWaitViewInitializer(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // com.brarevio.lottery.callback.PreExecuteCallback
    public final void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
    }
}
