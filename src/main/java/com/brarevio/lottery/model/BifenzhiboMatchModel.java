/*
 * A plain record of one live-score match, keyed by a long ScheduleId, with teams, league,
 * attention flag and a status entry that is null until attached.
 */
package com.brarevio.lottery.model;

public class BifenzhiboMatchModel {

	public long ScheduleId;
	public String LeagueName;
	public String HomeTeamName;
	public String GuestTeamName;
	public String IssueShort;
	public boolean Attention;
	/** The live state, filled from the ScheduleList reply. */
	public BifenzhiboMatchStatusModel statusData;
}
