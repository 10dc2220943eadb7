/*
 * Handles the buy button on the draw history screen. It looks up the game model for the current
 * game code and, when one exists, opens its purchase activity and broadcasts "into_buyhall".
 */
package com.brarevio.lottery;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

final class OpenHistoryBuyClickListener implements OnClickListener
{

	final LotteryOpenHistoryActivity activity;

	OpenHistoryBuyClickListener(LotteryOpenHistoryActivity lotteryopenhistoryactivity)
	{
		super();
		activity = lotteryopenhistoryactivity;
	}

	@Override
	public final void onClick(View v)
	{
		GameModel gameModel = CbbApplication.gameModels.get(activity.gameCode);
		if (gameModel != null)
		{
			AppUtils.startActivity(activity.context, gameModel.cls, null);
			AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
		}
		// The history screen closes even when no game model matches the code.
		activity.finish();
	}
}
