/*
 * Applies a tab index from a selection event: it ends the refresh header, sets the title, stores
 * the index, marks it in tabView and shows that tab's stat.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.SelectionListener;
import com.brarevio.lottery.model.PlayCodeModel;

final class HemaiListTabSelectListener implements SelectionListener {

    HemaiListTabSelectListener(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(int i) {
        this.view.pullToRefreshView.onHeaderRefreshComplete();
        // Unlike the click listener, every tab other than 3 resets the title to the play name,
        // whatever the previous tab was.
        if (i == 3)
            this.view.topView.setTitle("合买红人");
        else if (i != 3)
            this.view.topView.showDetail(this.view.playCodes.get(this.view.selectedIndex).playName);
        this.view.currentTab = i;
        this.view.tabView.setSelected(this.view.currentTab);
        this.view.showStat(this.view.currentTab);
    }

    final HemaiListNewView view;
}
