/*
 * When a refresh finishes, asks the JcBd history activity to reload through loadHistory, and
 * resets no other state.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.FinishListener;

final class JcBdHistoryRefreshListener implements FinishListener
{
	final LotteryOpenJcBdHistoryActivity activity;

	JcBdHistoryRefreshListener(LotteryOpenJcBdHistoryActivity lotteryopenjcbdhistoryactivity)
	{
		super();
		activity = lotteryopenjcbdhistoryactivity;
	}

	@Override
	public final void onFinish()
	{
		activity.loadHistory();
	}
}
