/*
 * Mutable holder for one match's bet: BetFormatter fills matchId, handicap, the choice flags and
 * the odds arrays, then passes a list of these to a builder.
 */
package com.brarevio.lottery.uitl.betcode;

public final class BetItem {
	public String matchId;
	public float handicap;
	public String[] oddsList1;
	public String[] oddsList2;
	public String[] oddsList3;
	public String[] oddsList4;
	public String[] oddsList5;

	public boolean valid = true;
	public boolean isSingle = false;
	public boolean isMulti = false;
	public boolean isDan = false;
	public boolean[] choices;

	public boolean[] winLoseChoices;
	public boolean[] handicapChoices;
	public boolean[] totalGoalChoices;
	public boolean[] scoreChoices;
	public boolean[] halfFullChoices;

	public BetItem() {
		// Array sizes fix the largest usable index: 3 slots each for win/lose and handicap, 8 for
		// total goals, 9 for score, and 32 each for choices and half/full; writes past these
		// throw. The odds arrays stay null until a caller assigns them.
		choices = new boolean[32];
		for (int i = 0; i < choices.length; i++) {
			choices[i] = false;
		}

		winLoseChoices = new boolean[3];
		for (int i = 0; i < winLoseChoices.length; i++) {
			winLoseChoices[i] = false;
		}

		handicapChoices = new boolean[3];
		for (int i = 0; i < handicapChoices.length; i++) {
			handicapChoices[i] = false;
		}

		totalGoalChoices = new boolean[8];
		for (int i = 0; i < totalGoalChoices.length; i++) {
			totalGoalChoices[i] = false;
		}

		scoreChoices = new boolean[9];
		for (int i = 0; i < scoreChoices.length; i++) {
			scoreChoices[i] = false;
		}

		halfFullChoices = new boolean[32];
		for (int i = 0; i < halfFullChoices.length; i++) {
			halfFullChoices[i] = false;
		}
	}
}
