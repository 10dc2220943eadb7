/*
 * When a refresh finishes, it fetches the page held in activity.pageCount if loading is set.
 * Otherwise it stops the header refresh and shows a no-more toast. FeedbackMsgListCallback sets
 * loading and pageCount after each page.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.FinishListener;
import com.brarevio.lottery.uitl.AppUtils;

final class FeedbackLoadMoreCallback implements FinishListener {
    final FeedbackActivity activity;

    FeedbackLoadMoreCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        if (activity.loading) {
            activity.loadMessages(activity.pageCount);
        } else {
            activity.refreshView.onHeaderRefreshComplete();
            AppUtils.showCenterToast(activity.context, "没有更多了！");
        }
    }
}
