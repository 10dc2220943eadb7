/*
 * Per-issue rows of an order: play code, price, multiple, bonus, status, info text and the bet
 * numbers as jc content models.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class OrderIssueListModel {

	public static class OrderIssueItemModel {
		public String playcode;
		public float price;
		public int multiples;
		public float bonus;
		public int orderissuestatus;
		public String info;
		public ArrayList<BetDataForJcContentModel> number;
	}

	public ArrayList<OrderIssueItemModel> Data;
}
