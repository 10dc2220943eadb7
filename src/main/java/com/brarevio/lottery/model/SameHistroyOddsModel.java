/*
 * Holds odds rows for matches, each with scores and two home-win, draw and guest-win triples, plus
 * total, win, draw and loss counts.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SameHistroyOddsModel implements Serializable
{
	public class OddStandard implements Serializable
	{
		public String SclassName = "";
		public String HomeTeam = "";
		public String GuestTeam = "";
		public String MatchTime = "";
		public int HomeScore;
		public int GuestScore;
		/**
		 * The First* fields and the plain ones form two separate odds triples for the same match.
		 */
		public float FirstHomeWin;
		public float FirstScore;
		public float FirstGuestWin;
		public float HomeWin;
		public float Score;
		public float GuestWin;
	}
	
	public int TotalCount;
	public int Win;
	public int Standoff;
	public int Lose;	
	public ArrayList<OddStandard> OddsInfos;
}
