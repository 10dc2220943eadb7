/*
 * Before the task runs, shows a progress dialog on the activity's context and stores it in
 * activity.pgView, which both result handlers dismiss when a reply arrives.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ProgressShowCallback implements PreExecuteCallback<String>
{

    final SameHistroyOddsActivity activity;

    ProgressShowCallback(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    public final void onPreExecute()
    {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
