/*
 * FinishListener that empties the activity's zhuiqiItems list and only then calls DataInit, so the
 * reload starts from an empty list.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.FinishListener;

final class HemaiDetailRefreshListener implements FinishListener {
    final HemaiDetailActivity activity;

    HemaiDetailRefreshListener(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.zhuiqiItems.clear();
        activity.DataInit();
    }
}
