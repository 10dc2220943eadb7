/*
 * A user's details: registration data, identity with name and card starting empty, bank cards,
 * grow value and picture, each group in its own nested class.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class UserDetailInfoModel {

	public static class Regist {
		public String mobile;
		public String name;
		public boolean igval;
	}

	public static class Identity {
		public String name = "";
		public String card = "";
	}

	public static class Bank {
		public String name;
		public String card;
	}

	public Regist regist;
	public Identity identity;
	public ArrayList<Bank> banks;
	public int grow;
	public String pic;
}
