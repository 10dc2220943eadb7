/*
 * A serializable record of one bet line: play code and name, red, blue and shown numbers, bet
 * count and money, plus edit and animation flags. Every string except orderissueattach starts
 * non-null.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class BuyListItemModel implements Serializable {

	public String playCode = "";
	public String playName = "";
	public String redNum = "";
	public String blueNum = "";
	public String showNum = "";
	public int zhushu;
	public int money;
	public String orderissueattach;
	public boolean isEdit;
	public boolean showAnimation;
}
