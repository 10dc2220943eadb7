/*
 * Opens WanfaActivity for the order's game by passing activity.orderViewType as the "gamecode"
 * extra, the same value the score listener feeds to getGameCategory.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetailWanfaListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailWanfaListener(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putString("gamecode", activity.orderViewType);
        AppUtils.startActivity(activity.context, WanfaActivity.class, extras);
    }
}
