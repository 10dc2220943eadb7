/*
 * Same body as CreditcardWaitViewInitializer: before a request it shows a dialog through
 * ProgressDialogUtil.showProgress and stores it in the activity's pgView, which the result
 * callbacks dismiss.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class CreditcardWaitViewInitializerTwo implements PreExecuteCallback<String> {
    final CreditcardYuyinActivity activity;

    CreditcardWaitViewInitializerTwo(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // com.brarevio.lottery.callback.PreExecuteCallback
    public final void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
    }
}
