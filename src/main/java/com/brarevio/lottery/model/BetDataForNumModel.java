/*
 * Serializable detail of a numbers bet: the winning number, bet lines, match entries in
 * takingonList and chase data; every field starts null.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BetDataForNumModel implements Serializable {

	public String winningnumber;
	public ArrayList<BetDataInnerModel> bet;
	public ArrayList<BetDataForJcContentModel> takingonList;
	public ZhuiqiDetailModel issueamount;
}
