/*
 * Collects the orders to delete; idCount keeps their number beside the joined string.
 */
package com.brarevio.lottery.model;

public class OrderDeleteIdsModel {

	/** Order ids joined with ",", unpaid ones marked "|unpay". */
	public String deleteIds = "";
	public int idCount;
}
