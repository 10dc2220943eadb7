/*
 * After a pull-to-refresh finishes, resets the refresh time, reloads user data with true, and
 * resets only the record list of the current page.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.FinishListener;

final class RefreshCompleteListener implements FinishListener {
    final UserCenterNewView view;

    RefreshCompleteListener(UserCenterNewView view) {
        this.view = view;
    }

    @Override
    public final void onFinish() {
        this.view.resetRefreshTime();
        this.view.loadUserData(true);
        // A page outside 0 to 2 resets no list.
        if(this.view.currentPage == 0) {
            this.view.allRecordList.reset();
        } else if(this.view.currentPage == 1) {
            this.view.lottedRecordList.reset();
        } else if(this.view.currentPage == 2) {
            this.view.unfinishedRecordList.reset();
        }

    }
}
