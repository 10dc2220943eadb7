/*
 * A page of orders plus a separate list of unpaid ones.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class OrderListModel {

	public int pn;
	public int l;
	public ArrayList<OrderItemModel> data;
	public ArrayList<OrderUnpayModel> orderUnpay;
}
