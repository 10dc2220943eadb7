/*
 * Serializable analysis data for one match: league and teams, past meetings, each team's past and
 * coming matches, vote shares, result counts, average odds and ranks. The default constructor
 * leaves everything as the field initializers set it. The copy constructor builds a second model
 * that shares every reference with its source and fills in a missing head-to-head count.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class JcBetBriefingDataModel implements Serializable {

	/**
	 * One match record with team ids, names, scores, Goal, two odds, league name and time; the
	 * copy constructor uses the ids to tell which side the home team played.
	 */
	public static class Record implements Serializable {
		public int HomeTeamId;
		public int GuestTeamId;
		public String HomeTeam;
		public String GuestTeam;
		public int HomeScore;
		public int GuestScore;
		public int HomeHalfScore;
		public int GuestHalfScore;
		public float Goal;
		public float HomeWin;
		public float GuestWin;
		public String SclassName;
		public String Time;
	}

	/** The past (History) or coming (Futrue) matches of each team. */
	public static class TeamRecords implements Serializable {
		public ArrayList<Record> HomeTeam = new ArrayList<Record>();
		public ArrayList<Record> GuestTeam = new ArrayList<Record>();
	}

	public static class ResultCount implements Serializable {
		public int win;
		public int standoff;
		public int lose;
	}

	/** Average odds: win/draw/lose (Standard), or win/lose around Goal (Letgoal, TotalScore). */
	public static class Odds implements Serializable {
		public float Win;
		public float Standoff;
		public float Lose;
		public String Goal;
	}

	public static class Rank implements Serializable {
		public String Home_order = "";
		public String Guest_order = "";
		public String HomeTeamOrder = "";
		public String GuestTeamOrder = "";
	}

	public int SclassId;
	public int sclassid;
	public String SclassName;
	public int HomeTeamId;
	public int GuestTeamId;
	public String HomeTeamName;
	public String GuestTeamName;
	/** Team logos. */
	public String hmp;
	public String gmp;
	/** "yyyy-MM-ddTHH:mm:ss" */
	public String MatchTime;
	public String status;
	public String score;
	public String[] remarkList;
	/**
	 * These record holders start empty rather than null, but the copy constructor replaces them
	 * with whatever the source holds, null included.
	 */
	public ArrayList<Record> Confrontation = new ArrayList<Record>();
	public TeamRecords History = new TeamRecords();
	public TeamRecords Futrue = new TeamRecords();
	/** Vote shares "win,draw,lose" per play. */
	public String[] Vote;
	public int MatchCount;
	public ResultCount ConfrointationResultCount;
	public ResultCount HomeTeamResultCount;
	public ResultCount GuestTeamResultCount;
	public Odds Standard;
	public Odds Letgoal;
	public Odds TotalScore;
	public Rank Rank;
	/** Basketball: the conference of each team (东部/西部). */
	public String HomeTeamLocationName = "";
	public String GuestTeamLocationName = "";

	public JcBetBriefingDataModel() {
	}

	/**
	 * A copy of another reply's data for a list row. When it carries no head-to-head count, the
	 * count is made from the Confrontation records, seen from the home team.
	 */
	public JcBetBriefingDataModel(JcBetBriefingDataModel other) {
		// Every field takes the source's reference, so lists and nested objects are shared rather
		// than duplicated: adding to Confrontation here also changes the source's list.
		SclassId = other.SclassId;
		sclassid = other.sclassid;
		SclassName = other.SclassName;
		HomeTeamId = other.HomeTeamId;
		GuestTeamId = other.GuestTeamId;
		HomeTeamName = other.HomeTeamName;
		GuestTeamName = other.GuestTeamName;
		hmp = other.hmp;
		gmp = other.gmp;
		MatchTime = other.MatchTime;
		status = other.status;
		score = other.score;
		remarkList = other.remarkList;
		Confrontation = other.Confrontation;
		History = other.History;
		Futrue = other.Futrue;
		Vote = other.Vote;
		MatchCount = other.MatchCount;
		ConfrointationResultCount = other.ConfrointationResultCount;
		HomeTeamResultCount = other.HomeTeamResultCount;
		GuestTeamResultCount = other.GuestTeamResultCount;
		Standard = other.Standard;
		Letgoal = other.Letgoal;
		TotalScore = other.TotalScore;
		Rank = other.Rank;
		HomeTeamLocationName = other.HomeTeamLocationName;
		GuestTeamLocationName = other.GuestTeamLocationName;
		// The tally runs only when the source had no count and does have a record list; an empty
		// list gives 0 wins, 0 draws and 0 losses.
		if (ConfrointationResultCount == null && Confrontation != null) {
			ConfrointationResultCount = new ResultCount();
			for (int i = 0; i < Confrontation.size(); i++) {
				Record r = Confrontation.get(i);
				// The side whose id equals HomeTeamId is counted as ours. For example, with
				// HomeTeamId 7, a record of 7 v 9 ending 2-1 is a win, and 9 v 7 ending 2-1 is a
				// loss. A record where neither id is 7 is read from its guest side.
				int own = r.HomeTeamId == HomeTeamId ? r.HomeScore : r.GuestScore;
				int others = r.HomeTeamId == HomeTeamId ? r.GuestScore : r.HomeScore;
				if (own > others) {
					ConfrointationResultCount.win++;
				} else if (own == others) {
					ConfrointationResultCount.standoff++;
				} else {
					ConfrointationResultCount.lose++;
				}
			}
			// MatchCount is filled only when it is 0; for example, three records and a MatchCount
			// of 0 give 3, while a non-zero count from the source is kept.
			if (MatchCount == 0) {
				MatchCount = Confrontation.size();
			}
		}
	}
}
