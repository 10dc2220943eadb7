/*
 * Caches the fixed views of one order-issue row. betsLayout is the container that
 * OrderIssueAdapter empties and refills with match rows on each bind.
 */
package com.brarevio.lottery.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderIssueViewHolder {
    final OrderIssueAdapter adapter;
    public TextView indexText;
    public TextView titleText;
    public TextView moneyText;
    public TextView statusText;
    public TextView bonusText;
    public TextView failReasonText;
    public LinearLayout betsLayout;

    private OrderIssueViewHolder(OrderIssueAdapter adapter2) {
        super();
        adapter = adapter2;
    }

    /**
     * Package-visible constructor the adapter calls; it forwards the owning adapter to the private
     * one.
     */
    OrderIssueViewHolder(OrderIssueAdapter owner,
                         byte ignored) {
        this(owner);
    }

}
