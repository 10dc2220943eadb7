/*
 * Pre-execute hook that always shows a progress dialog and stores its handle in pgView.
 * JcBetResultHandler dismisses that handle when the reply arrives.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class JcShowProgressCallback implements PreExecuteCallback<String> {
    final BuyJingcaiBaseActivity activity;

    JcShowProgressCallback(BuyJingcaiBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
    }
}
