/*
 * Sends the user from an order's detail screen to that order's game. It looks the game up in
 * CbbApplication.gameModels by the record's n, opens it without extras, broadcasts into_buyhall
 * and finishes the screen.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.GouRecordModel;
import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetailBuyHallListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailBuyHallListener(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        // The number-game record wins when both are set, and the jc record is checked only when it
        // is null. With neither set, an error toast is shown; activity.numOrderModel itself is
        // always dereferenced.
        if(activity.numOrderModel.model!=null)
        {
            GameModel gm = CbbApplication.gameModels.get(((GouRecordModel)activity.numOrderModel.model).n);
            AppUtils.startGameActivity(activity.context, gm, null);
            AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
            activity.finish();
        }
        else if(activity.jcOrderModel.model!=null)
        {
            GameModel gm = CbbApplication.gameModels.get(((GouRecordModel)activity.jcOrderModel.model).n);
            AppUtils.startGameActivity(activity.context, gm, null);
            AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
            activity.finish();
        }
        else
        {
            AppUtils.showCenterToast(activity.context, "数据有误");
        }
    }
}
