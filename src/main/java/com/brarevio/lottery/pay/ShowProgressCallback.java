/*
 * Pre-execute hook that shows an uncancelable progress dialog and stores it in activity.pgView.
 * YinlianMobileResponseHandler dismisses it there once the reply arrives.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ShowProgressCallback
        implements PreExecuteCallback<String> {
    final YinlianMobileSubmitClickListener helper;

    ShowProgressCallback(YinlianMobileSubmitClickListener helper) {
        this.helper = helper;
    }

    @Override
    public final void onPreExecute() {
        helper.activity.pgView = ProgressDialogUtil.showUncancelableProgress(helper.activity.context);
    }
}
