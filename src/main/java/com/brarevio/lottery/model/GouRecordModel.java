/*
 * A generic record of one order: ids, status and money figures, a finished flag, and a data field
 * whose type T the caller chooses.
 */
package com.brarevio.lottery.model;

public class GouRecordModel<T> {

	public String id;
	public String n;
	public String cn;
	public String issuenumber;
	public String ct;
	public String status;
	public float money;
	public float bonus;
	public float plusBonus;
	public boolean isfinished;
	public String schemeid;
	public String failreason;
	public String expectbonustime;
	public T data;
}
