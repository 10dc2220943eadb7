package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetail4ZhuiqiBuyClickListener implements View.OnClickListener {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiBuyClickListener(OrderDetail4ZhuiqiActivity paramOrderDetail4ZhuiqiActivity) {
		this.activity = paramOrderDetail4ZhuiqiActivity;
	}

	@Override
	public void onClick(View paramView) {
		// The bet list is required because it is handed to the game screen as its preset list.
		if (activity.orderModel.model == null || activity.orderModel.model.data == null
				|| activity.orderModel.model.data.bet == null) {
			AppUtils.showCenterToast(activity.context, "数据有误");
			return;
		}
		// The game is looked up by the order's code n, and the result is passed on even when the
		// lookup finds nothing.
		GameModel localValue = CbbApplication.gameModels.get(activity.orderModel.model.n);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("buylist", activity.orderModel.model.data.bet);
		AppUtils.startGameActivity(activity.context, localValue, localBundle);
		// Broadcasts into_buyhall after starting the game screen, then closes this detail screen.
		AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
		activity.finish();
	}
}
