/*
 * One match entry: id, state text, team names, scores, picture strings and match time.
 */
package com.brarevio.lottery.model;

public class LanQiuTakingonModel {

	public int id;
	public String state;
	public String hometeam;
	public String guestteam;
	public int homescore;
	public int guestscore;
	public String homepic;
	public String guestpic;
	public String matchtime;
}
