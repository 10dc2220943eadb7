/*
 * Toggles the deleteChecked flag of the one order it was built for, then refreshes the list
 * adapter so the checkbox image is redrawn from that flag.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.OrderItemModel;

/**
 * 订单删除框点击事件
 *
 */
final class OrderDeleteClickListener implements View.OnClickListener {
	final OrderListAdapter2 adapter ;
	private final OrderItemModel order ;
	
	OrderDeleteClickListener(OrderListAdapter2 adapter, OrderItemModel order) {
		this.adapter = adapter ;
		this.order = order ;
	}
	
	public void onClick(View view) {
		if(order.deleteChecked) {
			order.deleteChecked = false ;
		}
		else {
			order.deleteChecked = true ;
		}
		
		adapter.notifyDataSetChanged();
	}
}
