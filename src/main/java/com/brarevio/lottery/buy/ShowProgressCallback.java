/*
 * Pre-execute hook that always shows a progress dialog for BuyJcZuCaiActivity. It keeps the handle
 * in pgView so the result handlers can dismiss it.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ShowProgressCallback implements PreExecuteCallback<String> {
    final BuyJcZuCaiActivity activity;

    ShowProgressCallback(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
    }
}
