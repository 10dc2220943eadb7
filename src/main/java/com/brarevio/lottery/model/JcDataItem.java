/*
 * Serializable record of one match: schedule and issue ids, sequence, league and team names, end
 * time, the handicap in Concede, six odds lists and five danguanodds lists, plus the recommend
 * fields. Every field is public and set directly; nothing here checks or fills it.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class JcDataItem implements Serializable {

	public String ScheduleId;
	public String GameName;
	public String Issue;
	public String IssueShort;
	public int Seq;
	public String LeagueName;
	public String HomeTeamName;
	public String GuestTeamName;
	public String EndTime;
	public float Concede;
	public ArrayList<String> Odds;
	public ArrayList<String> Odds1;
	public ArrayList<String> Odds2;
	public ArrayList<String> Odds3;
	public ArrayList<String> Odds4;
	public ArrayList<String> Odds5;
	public ArrayList<String> danguanodds1;
	public ArrayList<String> danguanodds2;
	public ArrayList<String> danguanodds3;
	public ArrayList<String> danguanodds4;
	public ArrayList<String> danguanodds5;
	/** Hall recommend: the suggested result (3/1/0) and amount. */
	public String number;
	public String money;
}
