/*
 * Plain live state of one match: schedule id, status and time texts, team names, orders, full and
 * half-time scores, and red and yellow card counts. The score and card fields are ints that read 0
 * until set.
 */
package com.brarevio.lottery.model;

public class BifenzhiboMatchStatusModel {

	public long scheduleId;
	public String status;
	public String matchTime;
	public String time;
	public String homeName;
	public String guestName;
	public String homename;
	public String guestname;
	public String homeorder;
	public String guestorder;
	public int homeScore;
	public int guestScore;
	public int homeHalfScore;
	public int guestHalfScore;
	public int homered;
	public int guestred;
	public int homeyeellow;
	public int guestyellow;
}
