/*
 * Runs before each growth record request: it stores the progress dialog in pgView, where
 * RecordResponseHandler dismisses it, and puts the footer into its loading state.
 */
package com.brarevio.lottery.usercenter;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class RecordStartCallback
    implements PreExecuteCallback<String>
{
    final UserGrowthRecordActivity activity;

    RecordStartCallback(UserGrowthRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute()
    {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
        activity.loadMoreView.setLoading(true);
    }
}
