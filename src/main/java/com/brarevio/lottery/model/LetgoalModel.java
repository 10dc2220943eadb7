/*
 * Serializable list of handicap odds per company: each entry keeps the current goal line and up
 * and down odds beside the first ones, plus company data and a selection flag.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LetgoalModel implements Serializable {

	public static class LetgoalInfo implements Serializable {
		public int OddsId;
		public int CompanyId;
		public String Name;
		public String Country;
		public int Flag;
		public boolean isSel;
		public float Goal;
		public float UpOdds;
		public float DownOdds;
		public float FirstGoal;
		public float FirstUpOdds;
		public float FirstDownOdds;
	}

	public ArrayList<LetgoalInfo> List;
}
