/*
 * Tab click handler for HemaiRecordActivity. It reads the tab index from the view's tag and
 * ignores taps without a tag or on the current tab. Otherwise it records the new index in
 * currentTab and shows that tab.
 */
package com.brarevio.lottery;

import android.view.View;

final class HemaiRecordTabClick implements View.OnClickListener {
    final HemaiRecordActivity activity;

    HemaiRecordTabClick(HemaiRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getTag() == null) {
            return;
        }
        // The tag must be a decimal string, or parseInt throws NumberFormatException. For example,
        // tag 2 with currentTab 0 sets currentTab to 2 and calls showTab(2).
        int clickPosition = Integer.parseInt(view.getTag().toString());
        if (clickPosition == activity.currentTab) {
            return;
        }
        // currentTab is updated before the switch, so an index outside 0 to 2 is still stored even
        // though no tab is shown.
        activity.currentTab = clickPosition;
        switch (clickPosition) {
            case 0:
                activity.showTab(0);
                return;
            case 1:
                activity.showTab(1);
                return;
            case 2:
                activity.showTab(2);
                return;
        }
    }
}
