/*
 * A serializable record of one match in a jc bet; nearly every value, even the ids and numbers, is
 * kept as a String.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BetDataForJcContentModel implements Serializable {

	public String SchduleId;
	public String Week;
	public String Seq;
	public String MatchTime;
	public String HomeTeamName;
	public String GuestTeamName;
	public String Concede;
	public String Key;
	public String BetNumber;
	public String ResultNumber;
	public String Sp;
	public String Score;
	public boolean IsDan;
	/** Layout helpers of DrawJcOrderDetailView (not sent by the server). */
	public int tmpLineCount;
	/**
	 * Starts as an empty list, not null, so layout code can add to it at once; it holds other
	 * entries of this same type.
	 */
	public ArrayList<BetDataForJcContentModel> tmpModel = new ArrayList<BetDataForJcContentModel>();
}
