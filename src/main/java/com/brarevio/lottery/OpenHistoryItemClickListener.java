/*
 * Opens the draw detail for a tapped history row, passing the game code, the game name and the
 * row's issue in a Bundle. The seven listed game codes go to LotteryOpenDetailNewActivity, and all
 * other codes go to LotteryOpenDetailActivity.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.uitl.AppUtils;

final class OpenHistoryItemClickListener implements OnItemClickListener
{

	final LotteryOpenHistoryActivity activity;

	OpenHistoryItemClickListener(LotteryOpenHistoryActivity lotteryopenhistoryactivity)
	{
		super();
		activity = lotteryopenhistoryactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Taps are ignored until a page has loaded, and whenever the loaded model's high value is
		// nonzero.
		if (activity.dataModel == null || activity.dataModel.model.high != 0)
		{
			return;
		}

		// Recorded so that OpenDetailNewBuyClickListener can finish this history screen before it
		// opens the purchase screen.
		CbbApplication.screenToFinish = activity.context;
		// The list position is shifted down by one, so position 1 reads openModels index 0.
		LotteryOpenModel item = activity.openModels.get(position - 1);

		Bundle bundle = new Bundle();
		bundle.putString("gamecode", activity.gameCode);
		bundle.putString("gamename", activity.gameName);
		bundle.putString("issue", item.issue);
		if (activity.gameCode.equals("ssq") || activity.gameCode.equals("ChaoJiDaLeTou") || activity.gameCode.equals("3d") || activity.gameCode.equals("PaiLieSan") || activity.gameCode.equals("PaiLieWu") || activity.gameCode.equals("307") || activity.gameCode.equals("QiXingCai"))
		{
			AppUtils.startActivity(activity.context, LotteryOpenDetailNewActivity.class, bundle);
		}
		else
		{
			AppUtils.startActivity(activity.context, LotteryOpenDetailActivity.class, bundle);
		}
	}

}
