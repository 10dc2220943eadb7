/*
 * Runs before each overview request, storing the progress dialog in pgView so
 * UserCenterResponseHandler can dismiss it when the result comes back.
 */
package com.brarevio.lottery.usercenter;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ShowProgressCallback
    implements PreExecuteCallback<String>
{
    final MyUserCenterActivity activity;

    ShowProgressCallback(MyUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute()
    {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
