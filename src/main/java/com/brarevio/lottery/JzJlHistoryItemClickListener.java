/*
 * Handles a tap on the recent-dates list: it marks the tapped date as selected in
 * dateSelectAdapter and reloads the history for that single day.
 */
package com.brarevio.lottery;

import android.view.View;
import android.widget.AdapterView;

final class JzJlHistoryItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    JzJlHistoryItemClickListener(LotteryOpenJcJzJlHistoryActivity lotteryopenjcjzjlhistoryactivity) {
        activity = lotteryopenjcjzjlhistoryactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // An open filter is closed before loading.
        if(activity.filterLayout.getVisibility() == View.VISIBLE)
            activity.ToggleFilter();
        activity.selectedDate = activity.recentDates.get(i);
        activity.dateSelectAdapter.setSelectedIssue(activity.selectedDate);
        // Start and end get the same value, so the load covers one date. JzJlHistoryReloadListener
        // reuses these two fields when it reloads.
        activity.startDate = activity.selectedDate;
        activity.endTime = activity.selectedDate;
        activity.loadHistory(activity.startDate, activity.endTime);
    }

    final LotteryOpenJcJzJlHistoryActivity activity;
}
