/*
 * Pull-up load-more hook: it asks the record list of the current page (0 all, 1 lotted, 2
 * unfinished) for its next data, and other pages load nothing.
 */
package com.brarevio.lottery.view;

import android.util.Log;

import com.brarevio.lottery.listener.CancelListener;

final class LoadMoreListener implements CancelListener {
    final UserCenterNewView view;

    LoadMoreListener(UserCenterNewView view) {
        this.view = view;
    }

    @Override
    public final void onCancel() {
        Log.e("iws", "pullToRefreshView onLoadMore");
        if(this.view.currentPage == 0) {
            this.view.allRecordList.loadMore();
        } else if(this.view.currentPage == 1) {
            this.view.lottedRecordList.loadMore();
        } else if(this.view.currentPage == 2) {
            this.view.unfinishedRecordList.loadMore();
        }

    }
}
