/*
 * A plain body of a scheme request: game, issue, money, price, bets and its bet entries.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class HemaiPostDataModel {

	public String gamename;
	public String issue;
	public int betmoney;
	public int price;
	public int bets;
	public ArrayList<BetPostModel> list;
}
