/*
 * When a tab is selected by position, ends pending refresh and load states and leaves delete mode.
 * It then syncs the tab highlight and asks UserCenterNewView to load the current list.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.SelectionListener;

/**
 * nav选择监听器
 */
final class TabSelectListener implements SelectionListener {
    final UserCenterNewView view;

    TabSelectListener(UserCenterNewView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(int position) {
        this.view.pullToRefresh.onHeaderRefreshComplete();
        this.view.pullToRefresh.onFooterLoadComplete();
        if (this.view.deleteMode) {
            this.view.toggleDeleteMode();
        }

        this.view.currentPage = position;
        this.view.tabView.setSelected(this.view.currentPage);
        UserCenterNewView.loadMoreCurrentList(this.view);
    }
}
