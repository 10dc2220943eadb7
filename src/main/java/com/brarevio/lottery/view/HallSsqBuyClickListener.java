package com.brarevio.lottery.view;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.buy.BuySsqActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Starts the SSQ buy flow from the hall panel, or sends the user to login when token is
 * empty.
 */
final class HallSsqBuyClickListener implements android.view.View.OnClickListener {

    HallSsqBuyClickListener(HallRecommendedSsqView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The tap is logged on every click, whether or not the user is logged in.
        MobclickAgent.onEvent(this.view.context, "buySSQFromHall");
        if (CbbApplication.token.equals("")) {
            // Not logged in: open the login screen first
            AppUtils.startActivity(this.view.context, LoginActivity.class, null);
            AppUtils.showCenterToast(this.view.context, "你还没有登录 ，请先登录");
        } else {
            // issueNo and countdownSeconds are whatever the view holds now;
            // HallSsqCurrentGameCallback fills them only after a successful response.
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", this.view.buyItem);
            bundle.putString("nowIssue", this.view.issueNo);
            bundle.putLong("remainTimeLong", this.view.countdownSeconds);
            AppUtils.startActivity(this.view.context, BuySsqActivity.class, bundle);
        }
    }

    final HallRecommendedSsqView view;
}
