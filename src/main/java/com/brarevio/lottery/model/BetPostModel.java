/*
 * A serializable bet entry: game name, issue, play code, selected numbers, multiples, price, issue
 * amount and chase information.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class BetPostModel implements Serializable {

	public String name;
	public String issue;
	public String playcode;
	public String numberselection;
	public int multiples;
	public int price;
	public int issueamount;
	public SmartZhuiqiModel issueinfo;
	public String orderissueattach;
}
