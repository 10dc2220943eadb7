/*
 * One team's row in the standings: home and away wins and losses, points scored and conceded,
 * three win ratios, and three state counters each paired with a boolean, all filled straight into
 * public fields.
 */
package com.brarevio.lottery.model;

public class LanQiuTeamOrderMldel {

	/** The conference: 1 the first group of the table, any other value the second. */
	public int location;
	public int matchaddrid;
	public String teamname;
	public int homewin;
	public int homeloss;
	public int guestwin;
	public int guestloss;
	public int homescore;
	public int homelossscore;
	public int guestscore;
	public int guestlossscore;
	public float winscale;
	public float homewinscale;
	public float guestwinscale;
	public int state;
	public boolean stateiswin;
	public int homestate;
	public boolean homestateiswin;
	public int gueststate;
	public boolean gueststateiswin;
}
