/*
 * Opens JcBifenzhiboActivity from an order, passing a boolean "isJz" derived from the order's game
 * code.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.jcanalysis.JcBifenzhiboActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetailScoreListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailScoreListener(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle extras = new Bundle();
        // isJz is false only when AppUtils.getGameCategory(orderViewType) returns 4; any other
        // category, for example 3, gives true.
        extras.putBoolean("isJz", AppUtils.getGameCategory(activity.orderViewType)!=4);
        AppUtils.startActivity(activity.context, JcBifenzhiboActivity.class, extras);
    }
}
