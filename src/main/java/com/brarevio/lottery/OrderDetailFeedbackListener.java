/*
 * Opens FeedbackActivity for the current order, passing one string extra and leaving the detail
 * screen open.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetailFeedbackListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailFeedbackListener(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle extras = new Bundle();
        // The extra is keyed "orderid" but carries activity.payCode, not activity.orderId.
        extras.putString("orderid", activity.payCode);
        // No finish() follows, so returning from feedback lands back on this order.
        AppUtils.startActivity(activity.context, FeedbackActivity.class, extras);
    }
}
