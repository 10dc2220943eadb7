/*
 * Plain holder pairing a URL with an order id, an error message and an int flag.
 */
package com.brarevio.lottery.model;

public class PayBackUrlModel {

	public String url = "";
	public int orderId;
	public String ErrorMessage = "";
	public int isfast;
	
}
