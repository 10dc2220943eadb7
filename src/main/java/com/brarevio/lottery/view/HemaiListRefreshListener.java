/*
 * On onStart, dismisses the view's progress dialog and ends the pull-to-refresh header, so both
 * indicators stop together.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.StartListener;

final class HemaiListRefreshListener implements StartListener {

    HemaiListRefreshListener(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onStart() {
        ProgressDialogUtil.dismissProgress(this.view.progressDialog);
        this.view.pullToRefreshView.onHeaderRefreshComplete();
    }

    final HemaiListNewView view;
}
