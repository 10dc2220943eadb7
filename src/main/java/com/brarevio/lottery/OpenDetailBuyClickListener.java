/*
 * Leaves the detail screen for the game's purchase screen. It finishes and clears any activity
 * held in CbbApplication.screenToFinish, then looks up the GameModel for the activity's gameCode.
 * It starts that model's activity class, broadcasts into_buyhall and finishes this screen.
 */
package com.brarevio.lottery;

import android.app.Activity;
import android.view.View;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

/** 进入购买页 */
final class OpenDetailBuyClickListener implements View.OnClickListener {

	final LotteryOpenDetailActivity activity;
	
	OpenDetailBuyClickListener(LotteryOpenDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (CbbApplication.screenToFinish != null) {
			((Activity) CbbApplication.screenToFinish).finish();
			CbbApplication.screenToFinish = null;
		}
		GameModel gameModel = CbbApplication.gameModels.get(activity.gameCode);
		AppUtils.startActivity(activity.context, gameModel.cls, null);
		// 发送进入购彩大厅广播
		AppUtils.sendMsgBroadcast(activity.context,
				"into_buyhall");
		
		activity.finish();
	}
}
