/*
 * A member's card record; its string fields start empty rather than null.
 */
package com.brarevio.lottery.model;

public class MemberCreditCardModel {

	public int id;
	public String card = "";
	public String mobile = "";
	public String idcard = "";
	public String name = "";
	public String address = "";
}
