/*
 * When a refresh finishes, drops every loaded row, refreshes the adapter, resets both page
 * counters to 1 and loads the first page again.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.FinishListener;

final class OpenHistoryRefreshListener implements FinishListener
{

	final LotteryOpenHistoryActivity activity;

	OpenHistoryRefreshListener(LotteryOpenHistoryActivity lotteryopenhistoryactivity)
	{
		super();
		activity = lotteryopenhistoryactivity;
	}

	@Override
	public final void onFinish()
	{
		// Clearing first matters because OpenHistoryResponseHandler appends each page with addAll
		// instead of replacing the list.
		activity.openModels.clear();
		activity.historyAdapter.notifyDataSetChanged();
		activity.currentPage = 1;
		activity.lastPage = 1;
		activity.loadPage(1);
	}
}
