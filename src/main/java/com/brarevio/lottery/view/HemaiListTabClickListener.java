/*
 * Switches the hemai list between tabs 0 to 3 when a tab view is clicked, reading the index from
 * the view's tag and updating the top title before switching.
 */
package com.brarevio.lottery.view;

import android.view.View;

import com.brarevio.lottery.model.PlayCodeModel;

final class HemaiListTabClickListener implements android.view.View.OnClickListener {

    HemaiListTabClickListener(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Views without a tag are ignored; a tag that does not parse as an int throws
        // NumberFormatException.
        if (view.getTag() != null) {
            // The tab index is stored in the clicked view's tag
            int i = Integer.parseInt(view.getTag().toString());
            // Clicking the tab already shown does nothing, not even ending the refresh header.
            if (i != this.view.currentTab) {
                this.view.pullToRefreshView.onHeaderRefreshComplete();
                // Tab 3 gets a fixed title, and leaving tab 3 restores the play name at
                // selectedIndex. Moving among tabs 0 to 2 leaves the title unchanged.
                if (i == 3)
                    this.view.topView.setTitle("合买红人");
                else if (this.view.currentTab == 3)
                    this.view.topView.showDetail(this.view.playCodes.get(this.view.selectedIndex).playName);
                this.view.currentTab = i;
                // Cases 0 to 3 all make the same switchTab(i, false) call; any other index is
                // stored in currentTab without a switch.
                switch (i) {
                case 0:
                    this.view.switchTab(i, false);
                    break;

                case 1:
                    this.view.switchTab(i, false);
                    break;

                case 2:
                    this.view.switchTab(i, false);
                    break;

                case 3:
                    this.view.switchTab(i, false);
                    break;
                }
            }
        }
    }

    final HemaiListNewView view;
}
