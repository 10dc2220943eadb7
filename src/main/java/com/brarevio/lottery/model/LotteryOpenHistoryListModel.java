/*
 * A page of draw history: pn, l, n, cn and high, with the results in data.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class LotteryOpenHistoryListModel {

	public int pn;
	public int l;
	public String n;
	public String cn;
	public int high;
	public ArrayList<LotteryOpenModel> data;
}
