/*
 * Handles a tab selection: it stores the chosen index in the activity, marks that tab selected in
 * the tab view, then loads the tab.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.SelectionListener;

final class ActivityTabSelectListener implements SelectionListener {
    final JingjicaiAnalysisActivity activity;

    ActivityTabSelectListener(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {
        // Set first because AnalysisLoadCallback reads tabIndex == 0 to decide whether the first
        // tab rebuilds when new data arrives.
        activity.tabIndex = index;
        activity.tabView.setSelected(activity.tabIndex);
        activity.loadCurrentTab();
    }
}
