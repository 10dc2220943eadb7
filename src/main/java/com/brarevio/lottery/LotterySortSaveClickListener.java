/*
 * Saves the sort screen's order: it joins the n field of up to the first six lotteryList entries
 * into a comma-separated string, stores it under cache_hometoplottery, broadcasts
 * actionrefreshlottery, and finishes with a transition.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.uitl.AppUtils;

final class LotterySortSaveClickListener implements View.OnClickListener
{
    LotterySortSaveClickListener(LotterySortActivity lotterysortactivity) {
        activity = lotterysortactivity;
    }

    @Override
    public final void onClick(View view)
    {
        String s = "";
        // store the first six lotteries as a comma separated list
        for(int i = 0; i < 6 && i < activity.lotteryList.size(); i++)
        {
            StringBuilder stringbuilder = new StringBuilder();
            BuyHallModel buyhallmodel = activity.lotteryList.get(i);
            s = stringbuilder.append(s).append(buyhallmodel.n).toString();
            // No comma follows index 5, so six or more entries give n0,n1,n2,n3,n4,n5, and entries
            // past the sixth are ignored.
            if(i != 5)
                s = (new StringBuilder()).append(s).append(",").toString();
        }

        AppUtils.putPreference(activity.context, "cache_hometoplottery", s);
        AppUtils.sendMsgBroadcast(activity.context, "actionrefreshlottery");
        activity.finishWithTransition();
    }

    final LotterySortActivity activity;
}
