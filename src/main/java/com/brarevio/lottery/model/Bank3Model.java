/*
 * A serializable record of one saved bank card, with a natural ordering for sorting a card list.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class Bank3Model implements Serializable, Comparable<Bank3Model> {

	public String id;
	public int type;
	public int bankcode;
	public String bankname;
	public String card;
	public String drawtimeremark;
	public int withdrawneedbranch;
	public boolean isdefault;
	public boolean isfast;
	public boolean isneedaddress;
	public boolean defaultrecharge;
	public String mobile;
	public String bankaddress;

	/** The default card first, then the default recharge card; otherwise the server's order. */
	public int compareTo(Bank3Model another) {
		// For example, a card with isdefault true compared with one with false returns -1 and
		// sorts first; cards equal on both flags return 0, so a stable sort keeps their incoming
		// order.
		if (isdefault != another.isdefault) {
			return isdefault ? -1 : 1;
		}
		// defaultrecharge is checked only when isdefault ties, so a default card without the
		// recharge flag still beats a recharge-only card.
		if (defaultrecharge != another.defaultrecharge) {
			return defaultrecharge ? -1 : 1;
		}
		return 0;
	}
}
