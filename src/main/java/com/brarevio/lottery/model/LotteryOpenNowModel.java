/*
 * Serializable entry of a lottery list: id, name, cn, bonus text, gp, picture and ordertype.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class LotteryOpenNowModel implements Serializable {

	public String id;
	public String name;
	public String cn;
	public String bonus;
	public int gp;
	public String pic;
	/** The detail screen: 0 order, 1 co-buy, 2 chase. */
	public int ordertype;
}
