/*
 * Checks the bet state of a BuyJcZuCaiActivity when the close callback fires, and starts the
 * joint-buy flow only if every check passes. The checks run in a fixed order: login token,
 * selected match count, current issue number, then multiples. The first check that fails shows a
 * toast and ends the handler.
 */
package com.brarevio.lottery.buy;

import android.content.Context;
import android.os.Bundle;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;

final class BetClickListener implements CloseCallback {
    final BuyJcZuCaiActivity activity;

    BetClickListener(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        // This runs before any check, so the game is moved to the front even when a check then
        // fails.
        AppUtils.moveGameToFront(this.activity.context, this.activity.gameCode);
        // An empty token is treated as not logged in.
        if (CbbApplication.token.equals("")) {
            AppUtils.startActivity(this.activity.context, LoginActivity.class, (Bundle) null);
            AppUtils.showCenterToast(this.activity.context, "你还没有登录 ，请先登录");
        } else if (this.activity.selectedCount <= 0) {
            if (this.activity.gameCode.equals("ZuCai14")) {
                AppUtils.showCenterToast(this.activity.context, "请选择满14场比赛");
            } else if (this.activity.gameCode.equals("ZuCai9")) {
                AppUtils.showCenterToast(this.activity.context, "请选择满9场比赛");
            }
        } else if (this.activity.issueNumber.equals("")) {
            AppUtils.showCenterToast(this.activity.context, "未能获取当期数据");
        } else if (this.activity.multiples == 0) {
            AppUtils.showCenterToast(this.activity.context, "倍数最小为1");
        } else {
            this.activity.startJointBuy();
        }
    }
}
