package com.brarevio.lottery.adapter;

import android.widget.TextView;

/**
 * Holds the four text views of one order row for OrderAdapter. The byte constructor delegates to
 * the private one.
 */
final class OrderViewHolder {
	public TextView moneyView;
	final OrderAdapter adapter;
	public TextView nameView;
	public TextView statusView;
	public TextView titleView;

	private OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}

	OrderViewHolder(OrderAdapter adapter, byte unused) {
		this(adapter);
	}

}
