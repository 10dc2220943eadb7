/*
 * Opens the betting screen for the order's game with no preloaded bets, broadcasts "into_buyhall",
 * then finishes the detail activity.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetail4ZhuiqiBuyHallClickListener implements View.OnClickListener {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiBuyHallClickListener(OrderDetail4ZhuiqiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only model is checked, because only its game code n is read here, unlike the bet-copying
		// listener.
		if (activity.orderModel.model == null) {
			AppUtils.showCenterToast(activity.context, "数据有误");
			return;
		}
		GameModel game = CbbApplication.gameModels.get(activity.orderModel.model.n);
		AppUtils.startGameActivity(activity.context, game, null);
		AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
		activity.finish();
	}
}
