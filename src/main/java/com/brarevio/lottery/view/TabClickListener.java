/*
 * Handles taps on the record tabs, whose tags hold the page index as text. Tapping the first tab
 * while it is current opens the menu popup. Tapping another tab ends pending pull states, leaves
 * delete mode and shows that page.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final UserCenterNewView view;

    TabClickListener(UserCenterNewView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        if(clicked.getTag() != null) {
            // The tag must parse as an int; Integer.parseInt throws NumberFormatException
            // otherwise.
            int page = Integer.parseInt(clicked.getTag().toString());
            if(page == 0 && this.view.currentPage == 0) {
                this.view.showMenuPopup(clicked);
            }

            if(page != this.view.currentPage) {
                this.view.pullToRefresh.onHeaderRefreshComplete();
                this.view.pullToRefresh.onFooterLoadComplete();
                if(this.view.deleteMode) {
                    this.view.toggleDeleteMode();
                }

                this.view.currentPage = page;
                // A page outside 0 to 2 is stored in currentPage, but no page is shown.
                switch(page) {
                    case 0:
                        this.view.setCurrentPage(0);
                        break;
                    case 1:
                        this.view.setCurrentPage(1);
                        break;
                    case 2:
                        this.view.setCurrentPage(2);
                }
            }
        }

    }
}
