package com.brarevio.lottery.adapter;

import android.widget.TextView;

/**
 * Child views of one order row, kept as the row's tag.
 */
final class OrderViewHolder {
	public TextView moneyView;
	final OrderAdapter adapter;
	public TextView nameView;
	public TextView statusView;
	public TextView titleView;

	private OrderViewHolder(OrderAdapter paramOrderAdapter) {
		this.adapter = paramOrderAdapter;
	}

	OrderViewHolder(OrderAdapter paramOrderAdapter, byte unused) {
		this(paramOrderAdapter);
	}

}
