/*
 * Caches the four text views of one OrderListAdapter row so a recycled row can skip view lookups.
 */
package com.brarevio.lottery.adapter;

import android.widget.TextView;

final class OrderListHolder
{
    public TextView amount;
    public TextView name;
    public TextView result;
    public TextView time;
    final OrderListAdapter adapter;

    private OrderListHolder(OrderListAdapter adapter)
    {
        this.adapter = adapter;
    }

    OrderListHolder(OrderListAdapter adapter, byte flag)
    {
        this(adapter);
    }
}
