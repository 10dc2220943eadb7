/*
 * One event of a basketball match log: index, quarter, clock text, home and guest score, side and
 * detail text.
 */
package com.brarevio.lottery.model;

public class LanQiuScheduleDetail {

	public int index;
	/** Quarter: 1..4, above 4 overtime. */
	public int state;
	public String time;
	public int homescore;
	public int guestscore;
	/** 1 home, 2 guest. */
	public int type;
	public String detail;
}
