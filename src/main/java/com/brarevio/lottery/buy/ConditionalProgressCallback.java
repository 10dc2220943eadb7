/*
 * Pre-execute hook that shows a progress dialog only when the activity's autoLoad flag is set, and
 * clears the flag as it does so. One flagged load therefore shows progress once, and later loads
 * run without it until autoLoad is set again.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ConditionalProgressCallback implements PreExecuteCallback<String> {
    final BuyJcZuCaiActivity activity;

    ConditionalProgressCallback(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        if (this.activity.autoLoad) {
            this.activity.autoLoad = false;
            this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
        }
    }
}
