/*
 * Click handler that delegates to the static OrderDetailActivity.toggleExpand with its activity
 * and keeps no state of its own.
 */
package com.brarevio.lottery;

import android.view.View;

final class OrderDetailRefreshListener2 implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailRefreshListener2(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        OrderDetailActivity.toggleExpand(activity);
    }
}
