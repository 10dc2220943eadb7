/*
 * Sends the user from the order detail to the game's buy hall with no preset bets. The game is
 * looked up in CbbApplication.gameModels using the order's info.n. When the detail model is
 * missing, a toast is shown instead.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.model.ZhuiqiDetailModel;
import com.brarevio.lottery.uitl.AppUtils;

final class ZhuiqiToBuyHallClickListener implements View.OnClickListener {
    final ZhuiqiDetailActivity activity;

    ZhuiqiToBuyHallClickListener(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only model is checked for null; model.info is read directly after it and must be set.
        if (activity.detailData.model != null) {
            AppUtils.startGameActivity(activity.context, CbbApplication.gameModels.get(activity.detailData.model.info.n), null);
            // The "into_buyhall" broadcast goes out before this activity finishes.
            AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
            activity.finish();
            return;
        }
        AppUtils.showCenterToast(activity.context, "\u6570\u636e\u6709\u8bef");
    }
}
