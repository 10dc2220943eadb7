/*
 * When the watched size changes, scrolls the pull-to-refresh container back to its top.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.SizeListener;

final class ListScrollListener implements SizeListener {
    final UserCenterNewView view;

    ListScrollListener(UserCenterNewView view) {
        this.view = view;
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        this.view.pullToRefresh.scrollBackToTop();
    }
}
