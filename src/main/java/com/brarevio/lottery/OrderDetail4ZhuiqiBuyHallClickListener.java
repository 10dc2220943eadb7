package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetail4ZhuiqiBuyHallClickListener implements View.OnClickListener {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiBuyHallClickListener(OrderDetail4ZhuiqiActivity paramOrderDetail4ZhuiqiActivity) {
		this.activity = paramOrderDetail4ZhuiqiActivity;
	}

	@Override
	public void onClick(View paramView) {
		// Only the game code is needed here, and a null bundle opens the game screen with no
		// preset bets.
		if (activity.orderModel.model == null) {
			AppUtils.showCenterToast(activity.context, "数据有误");
			return;
		}
		GameModel localValue = CbbApplication.gameModels.get(activity.orderModel.model.n);
		AppUtils.startGameActivity(activity.context, localValue, null);
		AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
		activity.finish();
	}
}
