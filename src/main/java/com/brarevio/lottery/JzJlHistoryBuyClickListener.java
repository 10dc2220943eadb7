/*
 * Click handler that leaves the JzJl history screen for the game's buy screen: it looks up
 * gameCode in the application's gameModels map, starts that model's activity class, and broadcasts
 * "into_buyhall".
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

final class JzJlHistoryBuyClickListener implements View.OnClickListener
{
    JzJlHistoryBuyClickListener(LotteryOpenJcJzJlHistoryActivity lotteryopenjcjzjlhistoryactivity) {
        activity = lotteryopenjcjzjlhistoryactivity;
    }

    @Override
    public final void onClick(View view)
    {
        GameModel gamemodel = CbbApplication.gameModels.get(activity.gameCode);
        if(gamemodel != null)
        {
            AppUtils.startActivity(activity.context, gamemodel.cls, null);
            AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
        }
        // The history activity closes even when no game model matches gameCode.
        activity.finish();
    }

    final LotteryOpenJcJzJlHistoryActivity activity;
}
