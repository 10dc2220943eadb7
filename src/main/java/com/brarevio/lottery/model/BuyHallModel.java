/*
 * A serializable record of one game entry in the buying hall, with its info text, sale status and
 * an int order.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class BuyHallModel implements Serializable {

	/** Game code. */
	public String n;
	public String cn;
	public String info;
	/** Sale status: 1..3 labels, 4 not on sale. */
	public int st;
	public boolean bo;
	public int order;
	public long ti;
}
