/*
 * Opens OrderIssueDetailActivity for the current order, passing activity.orderId under the key
 * "orderId" and leaving the detail screen open underneath.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetailIssueListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailIssueListener(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putString("orderId", activity.orderId);
        AppUtils.startActivity(activity.context, OrderIssueDetailActivity.class, extras);
    }
}
