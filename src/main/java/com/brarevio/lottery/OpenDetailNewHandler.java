/*
 * Handler for the new detail activity. Message 1, sent by OpenDetailNewResponseHandler after it
 * fills the page, scrolls scrollView back to the top; every other code is passed on untouched.
 */
package com.brarevio.lottery;

import android.os.Handler;
import android.os.Message;

final class OpenDetailNewHandler extends Handler
{

	final LotteryOpenDetailNewActivity activity;

	OpenDetailNewHandler(LotteryOpenDetailNewActivity lotteryopendetailnewactivity)
	{
		super();
		activity = lotteryopendetailnewactivity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			if (activity.scrollView != null)
			{
				activity.scrollView.scrollTo(0, 0);
			}
			break;
		}
		super.handleMessage(msg);
	}
}
