/*
 * Serializable state of a game's current issue: name, issue, status, countdown and its text, pool,
 * start and end, recent draws and bonus additions.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CurrentGameItem implements Serializable {

	public String name;
	public String issue;
	/** 4 = sale stopping. */
	public int status;
	/** Milliseconds left for the issue. */
	public long ticks;
	/** Text shown with the countdown. */
	public String remains;
	public int pool;
	public String start;
	public String end;
	public ArrayList<LotteryOpenModel> list;
	public ArrayList<BonusPlusModel> bonusPlus;
}
