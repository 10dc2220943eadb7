/*
 * Reacts to a tap in the JcBd history issue list. It first closes the filter panel if it is
 * showing, then stores the tapped issue on the activity and reloads the history for it.
 */
package com.brarevio.lottery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class JcBdHistoryItemClickListener implements OnItemClickListener
{

	final LotteryOpenJcBdHistoryActivity activity;

	JcBdHistoryItemClickListener(LotteryOpenJcBdHistoryActivity lotteryopenjcbdhistoryactivity)
	{
		super();
		activity = lotteryopenjcbdhistoryactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (activity.filterPanel.getVisibility() == View.VISIBLE)
		{
			activity.toggleFilterPanel();
		}
		
		// The tapped position indexes issues directly. analysisAdapter is given the same issue so
		// its selection matches before loadHistory runs.
		activity.issue = activity.issues.get(position);
		activity.analysisAdapter.setSelectedIssue(activity.issue);
		activity.loadHistory();
	}
}
