/*
 * Re-buys an order: it takes the bet list from the number-game record and passes it as the
 * "buylist" extra to the game found by the record's n. It then broadcasts into_buyhall and closes
 * the detail screen.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.GouRecordModel;
import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetailBuyListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailBuyListener(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        // All three links, the model, its data and the bet list, must be non-null; a break at any
        // of them gives the error toast instead of opening the game.
        if(activity.numOrderModel.model!=null && ((GouRecordModel)activity.numOrderModel.model).data!=null && ((BetDataForNumModel)((GouRecordModel)activity.numOrderModel.model).data).bet!=null)
        {
            GameModel gm = CbbApplication.gameModels.get(((GouRecordModel)activity.numOrderModel.model).n);
            Bundle extras = new Bundle();
            extras.putSerializable("buylist", ((BetDataForNumModel)((GouRecordModel)activity.numOrderModel.model).data).bet);
            AppUtils.startGameActivity(activity.context, gm, extras);
            AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
            activity.finish();
        }
        else
        {
            AppUtils.showCenterToast(activity.context, "数据有误");
        }
    }
}
