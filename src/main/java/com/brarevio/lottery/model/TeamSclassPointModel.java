/*
 * Holds a list of ranking rows, each with a type, team id and name, ranking, MatchPoint, win, draw
 * and loss counts and two goal counts.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamSclassPointModel implements Serializable
{
	public class RankInfo implements Serializable
	{
		public int Type;
		public int TeamId;
		public String TeamName;
		public int Ranking;
		public int MatchPoint;
		public int Win;
		public int Standoff;
		public int Lose;
		public int AddGoal;
		public int LoseGoal;
	}
	
	public ArrayList<RankInfo> list;
	
}
