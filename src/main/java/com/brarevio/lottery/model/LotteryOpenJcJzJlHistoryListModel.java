/*
 * Match results in data, alongside the list of issue strings.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class LotteryOpenJcJzJlHistoryListModel {

	public ArrayList<LotteryOpenJcJzJlModel> data;
	public ArrayList<String> issues;
}
