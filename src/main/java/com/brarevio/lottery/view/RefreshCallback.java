/*
 * Pre-execute step of a user data load: when built with true it first refreshes all record lists,
 * otherwise it does nothing.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class RefreshCallback implements PreExecuteCallback<String> {
    private final boolean refreshOnSuccess;
    final UserCenterNewView view;

    RefreshCallback(UserCenterNewView view, boolean refreshOnSuccess) {
        this.view = view;
        this.refreshOnSuccess = refreshOnSuccess;
    }

    @Override
    public final void onPreExecute() {
        if (this.refreshOnSuccess) {
            this.view.refreshAllLists();
        }
    }
}
