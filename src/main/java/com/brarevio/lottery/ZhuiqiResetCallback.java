/*
 * On finish, resets ZhuiqiDetailActivity to the first tab, the normal style and page 1 of 1,
 * clears the loaded items, and then reloads through DataInit.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.FinishListener;

final class ZhuiqiResetCallback implements FinishListener {
    final ZhuiqiDetailActivity activity;

    ZhuiqiResetCallback(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.tabView.setSelected(0);
        activity.style = "normal";
        activity.totalPages = 1;
        activity.pageIndex = 1;
        // Clearing before DataInit keeps old rows out of the reloaded list.
        activity.itemList.clear();
        activity.DataInit();
    }
}
