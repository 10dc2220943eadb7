/*
 * A plain holder of a bank's code, name, card style and address flag.
 */
package com.brarevio.lottery.model;

public class Bank2Model {

	public int bankcode;
	/** 0 savings (debit) card, 1 credit card. */
	public int bankstyle;
	public String bankname;
	public boolean isneedaddress;
}
