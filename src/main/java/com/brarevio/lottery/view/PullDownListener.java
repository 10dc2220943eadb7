/*
 * On pull-down start, dismisses any progress dialog and marks the header refresh of the
 * pull-to-refresh view as complete.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.StartListener;

final class PullDownListener implements StartListener {
    final UserCenterNewView view;

    PullDownListener(UserCenterNewView view) {
        this.view = view;
    }

    @Override
    public final void onStart() {
        ProgressDialogUtil.dismissProgress(this.view.progressDialog);
        this.view.pullToRefresh.onHeaderRefreshComplete();
    }
}
