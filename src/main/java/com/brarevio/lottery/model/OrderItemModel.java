/*
 * One row of the order list, with display strings, bonus figures, state flags and a deletion tick;
 * rows sort newest first by their time string.
 */
package com.brarevio.lottery.model;

public class OrderItemModel implements Comparable<OrderItemModel> {

	public String id;
	public String type;
	public String cn;
	public String issue;
	public String t;
	public String money;
	public float bonus;
	public float plusbonus;
	public String status;
	public boolean isfinished;
	public boolean isUnpay;
	public boolean isautocoop;
	/** Ticked for deletion in the order list. */
	public boolean deleteChecked;

	/** The newest first (t is "yyyy-MM-dd HH:mm:ss"). */
	public int compareTo(OrderItemModel another) {
		// A null time counts as "", the smallest string, so such rows sort after every dated row.
		String mine = t == null ? "" : t;
		String theirs = another.t == null ? "" : another.t;
		return theirs.compareTo(mine);
	}
}
