package com.brarevio.lottery;

import com.brarevio.lottery.listener.SizeListener;

final class OpenHistoryRefreshListener implements SizeListener
{

	final LotteryOpenHistoryActivity activity;

	OpenHistoryRefreshListener(LotteryOpenHistoryActivity lotteryopenhistoryactivity)
	{
		super();
		activity = lotteryopenhistoryactivity;
	}

	/**
	 * Pull-to-refresh must clear openModels first, because the response handler appends pages
	 * rather than replacing them.
	 */
	@Override
	public final void onSizeChanged(int width, int height)
	{
		activity.openModels.clear();
		activity.currentPage = 1;
		activity.lastPage = 1;
		activity.loadPage(1);
	}
}
