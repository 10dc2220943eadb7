/*
 * Runs before the detail request and shows a progress dialog. The dialog is stored in
 * activity.pgView so OpenDetailNewResponseHandler can dismiss it when the reply arrives.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class OpenDetailNewLoadingCallback implements PreExecuteCallback<String>
{
	final LotteryOpenDetailNewActivity activity;

	OpenDetailNewLoadingCallback(LotteryOpenDetailNewActivity lotteryopendetailnewactivity)
	{
		super();
		activity = lotteryopendetailnewactivity;
	}

	@Override
	public final void onPreExecute()
	{
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
