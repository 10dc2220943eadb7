/*
 * Handles the buy button on the new-style draw detail screen. It finishes any activity recorded in
 * CbbApplication.screenToFinish, opens the purchase activity mapped to the current game code,
 * broadcasts "into_buyhall", then closes this detail screen.
 */
package com.brarevio.lottery;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

final class OpenDetailNewBuyClickListener implements OnClickListener
{

	final LotteryOpenDetailNewActivity activity;

	OpenDetailNewBuyClickListener(LotteryOpenDetailNewActivity lotteryopendetailnewactivity)
	{
		super();
		activity = lotteryopendetailnewactivity;
	}

	@Override
	public final void onClick(View v)
	{
		if (CbbApplication.screenToFinish != null)
		{
			((Activity) CbbApplication.screenToFinish).finish();
			// Clearing the field keeps a later click from finishing the same recorded activity a
			// second time.
			CbbApplication.screenToFinish = null;
		}

		GameModel gameModel = CbbApplication.gameModels.get(activity.gameCode);
		AppUtils.startActivity(activity.context, gameModel.cls, null);
		AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
		activity.finish();
	}
}
