/*
 * Sends the user from a chase-plan order detail back to its game's betting screen, with the
 * order's bets preloaded. The screen opens with a Bundle whose "buylist" entry is the serialized
 * bet list. A "into_buyhall" broadcast is sent and the detail activity is then finished.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetail4ZhuiqiBuyClickListener implements View.OnClickListener {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiBuyClickListener(OrderDetail4ZhuiqiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The whole chain model → data → bet must be present, because the bet list is what gets
		// passed on. Any missing link shows a centered error toast and nothing is launched.
		if (activity.orderModel.model == null || activity.orderModel.model.data == null
				|| activity.orderModel.model.data.bet == null) {
			AppUtils.showCenterToast(activity.context, "数据有误");
			return;
		}
		GameModel game = CbbApplication.gameModels.get(activity.orderModel.model.n);
		Bundle bundle = new Bundle();
		bundle.putSerializable("buylist", activity.orderModel.model.data.bet);
		AppUtils.startGameActivity(activity.context, game, bundle);
		AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
		activity.finish();
	}
}
