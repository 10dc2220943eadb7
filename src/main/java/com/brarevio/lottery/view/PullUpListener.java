/*
 * On pull-up start, dismisses any progress dialog and marks the footer load of the pull-to-refresh
 * view as complete.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.StartListener;

final class PullUpListener implements StartListener {
    final UserCenterNewView view;

    PullUpListener(UserCenterNewView view) {
        this.view = view;
    }

    @Override
    public final void onStart() {
        ProgressDialogUtil.dismissProgress(this.view.progressDialog);
        this.view.pullToRefresh.onFooterLoadComplete();
    }
}
