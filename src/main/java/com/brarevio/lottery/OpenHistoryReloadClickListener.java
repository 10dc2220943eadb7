/*
 * Retries from the load-more footer. It switches the footer to its loading state and requests
 * lastPage, the next page recorded by the response handler, or page 1 after a refresh.
 */
package com.brarevio.lottery;

import android.view.View;
import android.view.View.OnClickListener;

final class OpenHistoryReloadClickListener implements OnClickListener
{

	final LotteryOpenHistoryActivity activity;

	OpenHistoryReloadClickListener(LotteryOpenHistoryActivity lotteryopenhistoryactivity)
	{
		super();
		activity = lotteryopenhistoryactivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.loadMoreView.setLoading(true);
		activity.loadPage(activity.lastPage);
	}
}
