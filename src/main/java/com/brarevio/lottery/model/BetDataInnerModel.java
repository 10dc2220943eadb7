/*
 * A serializable record of one bet line: its number and highlighted form, pc, playcode, bet count
 * and multiple.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class BetDataInnerModel implements Serializable {

	public String number;
	/** The number with the winning parts marked. */
	public String highlight;
	public String pc;
	public String playcode;
	public int bets;
	public int mul;
}
