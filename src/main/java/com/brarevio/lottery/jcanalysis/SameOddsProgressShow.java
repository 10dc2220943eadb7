package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

/**
 * Shows the progress dialog before the request and stores it in pgView for the result handler to
 * dismiss.
 */
final class SameOddsProgressShow implements PreExecuteCallback<String>
{

    final SameHistroyOddsActivity activity;

    SameOddsProgressShow(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    public final void onPreExecute()
    {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
