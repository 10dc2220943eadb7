/*
 * Handles a tap on the activity entry: hides the new-item badge, stores "1" under the
 * fristinlotteryhuodong preference key, opens HuodongActivity with no extras, and records the
 * mainPageHuodong analytics event through MobclickAgent.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.HuodongActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.umeng.analytics.MobclickAgent;

final class BuyHallHuodongClickListener implements View.OnClickListener {

    final BuyHallView owner;

    BuyHallHuodongClickListener(BuyHallView owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.newIconBadge.setVisibility(View.GONE);
        AppUtils.putPreference(owner.context, "fristinlotteryhuodong", "1");
        AppUtils.startActivity(owner.context, HuodongActivity.class, (Bundle) null);
        MobclickAgent.onEvent(owner.context, "mainPageHuodong");
    }
}
