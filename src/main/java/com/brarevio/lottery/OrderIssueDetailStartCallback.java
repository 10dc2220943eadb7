/*
 * Shows the progress dialog before the issue-list request and keeps it in activity.pgView, so
 * OrderIssueDetailResultHandler can dismiss it when the reply arrives.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class OrderIssueDetailStartCallback implements PreExecuteCallback<String> {
    final OrderIssueDetailActivity activity;

    OrderIssueDetailStartCallback(OrderIssueDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
