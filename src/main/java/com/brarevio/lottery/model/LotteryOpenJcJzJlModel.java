/*
 * One settled match, its issue, league, teams, time, handicap and full score all kept as strings,
 * with one entry per play holding its final odds and odds array.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class LotteryOpenJcJzJlModel {

	public static class LotteryOpenJcJzJlBetModel {
		public String GameName;
		public String FinalSp;
		public String[] Odds;
	}

	public String IssueShort;
	public String LeagueName;
	public String HomeTeamName;
	public String GuestTeamName;
	public String MatchTime;
	public String Concede;
	public String FullScore;
	public ArrayList<LotteryOpenJcJzJlBetModel> list;
}
