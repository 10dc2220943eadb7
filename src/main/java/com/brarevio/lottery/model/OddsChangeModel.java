/*
 * One point of an odds history: the time string, home odds, goal line and guest odds.
 */
package com.brarevio.lottery.model;

public class OddsChangeModel {

	/** "/Date(millis)/". */
	public String time;
	public float homeOdds;
	public float goal;
	public float guestOdds;
}
