/*
 * Holds a list of schedule rows, each with ids, grouping, time, score and team name strings, plus
 * the current round as a string.
 */
package com.brarevio.lottery.model;

import java.util.List;

public class SclassScheduleListModel {
	/**
	 * Non-static inner class; creating one in code needs an enclosing SclassScheduleListModel.
	 */
	public class SclassScheduleItemModel {
		public String round;//积分排名
		public int scheduleid;
		public String grouping;
		public String grouping2;
		public String matchtime;
		public String score;
		public String halfscore;
		public String homename;
		public String guestname;
		public String hmp;
		public String gmp;
	}
	
	public List<SclassScheduleItemModel> list;
	
	public String currentround;
}
