/*
 * Before-request hook that shows a non-cancelable progress dialog and stores it in the activity's
 * pgView, the field the credit-card result callbacks dismiss first.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class CreditcardPgViewInitializer implements PreExecuteCallback<String> {
    final CreditcardYuyinActivity activity;

    CreditcardPgViewInitializer(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // com.brarevio.lottery.callback.PreExecuteCallback
    public final void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showUncancelableProgress(this.activity.context);
    }
}
