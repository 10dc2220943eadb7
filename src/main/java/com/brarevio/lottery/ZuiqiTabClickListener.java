/*
 * Handles taps on the tabs of the ZuiqiActivity. The tab index comes from the view's tag. Tapping
 * the tab that is already current does nothing, and indices 0 to 3 call selectTab with the
 * matching index.
 */
package com.brarevio.lottery;

import android.view.View;

final class ZuiqiTabClickListener implements View.OnClickListener {
    final ZuiqiActivity activity;

    ZuiqiTabClickListener(ZuiqiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getTag() != null) {
            int index = Integer.parseInt(v.getTag().toString());
            if (index != activity.tabIndex) {
                // tabIndex is updated before the switch, so a tag outside 0 to 3 still becomes
                // current even though no tab is selected.
                activity.tabIndex = index;
                switch (index) {
                    case 0:
                        activity.selectTab(0);
                        return;
                    case 1:
                        activity.selectTab(1);
                        return;
                    case 2:
                        activity.selectTab(2);
                        return;
                    case 3:
                        activity.selectTab(3);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
