/*
 * A plain data holder for one account record; only status starts non-null.
 */
package com.brarevio.lottery.model;

public class AccountRecordItemModel {

	public String id;
	public String type;
	public String t;
	public float money;
	public float moneyleft;
	public String status = "";
	public String reason;
}
