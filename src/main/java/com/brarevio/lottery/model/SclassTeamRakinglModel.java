package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SclassTeamRakinglModel implements Serializable{
	/**
	 * Non-static inner class, so each item needs an enclosing SclassTeamRakinglModel; integer
	 * counts default to 0.
	 */
	public class TeamRakinglModel implements Serializable {
		public int teamid;//球队id
		public String season; //SeasonId 赛季
	
		
		public String name;//球队名称
		public int raking;//球队排名
		public int matchPoint;//球队名次
		
		
		public int matchCount;//总场次
		public int win;//胜
		public int standOff;//平
		
		public int lose;//负
		public int addGoal;//进球
		public int loseGoal;//失球
		
		
		public String levelcolor;
	}
	public String competitionsystem; 
	public ArrayList<TeamRakinglModel> list;
}
