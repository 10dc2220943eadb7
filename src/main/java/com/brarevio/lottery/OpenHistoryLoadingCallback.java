/*
 * Shows a progress dialog before each history page request and keeps it in activity.pgView.
 * OpenHistoryResponseHandler dismisses it once the reply arrives.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class OpenHistoryLoadingCallback implements PreExecuteCallback<String>
{
	final LotteryOpenHistoryActivity activity;

	OpenHistoryLoadingCallback(LotteryOpenHistoryActivity lotteryopenhistoryactivity)
	{
		super();
		activity = lotteryopenhistoryactivity;
	}

	@Override
	public final void onPreExecute()
	{
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
