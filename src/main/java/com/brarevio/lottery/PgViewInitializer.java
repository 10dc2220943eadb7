/*
 * Runs before the request: it shows an uncancelable progress dialog and stores it in the
 * activity's pgView, which the result callbacks dismiss when the reply arrives.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class PgViewInitializer implements PreExecuteCallback<String> {

    final OrderDetailActivity activity;

    PgViewInitializer(final OrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
            activity.pgView=ProgressDialogUtil.showUncancelableProgress(activity.context);
    }
}
