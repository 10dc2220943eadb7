/*
 * A ranking table: a list of rows, each with raking, player name, team name, totalscore and
 * penalty.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class LeagueMatchArcherListModel {

	public static class LeagueMatchArcherItemModel {
		public int raking;
		public String playname;
		public String teamname;
		public int totalscore;
		public int penalty;
	}

	public ArrayList<LeagueMatchArcherItemModel> list;
}
