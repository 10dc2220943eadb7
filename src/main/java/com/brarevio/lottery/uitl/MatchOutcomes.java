/*
 * Holds a match id and a list of outcomes, each with a description and odds. outcomeAt builds a
 * new holder that shares the chosen Outcome object rather than copying it.
 */
package com.brarevio.lottery.uitl;

import java.util.ArrayList;

/**
 * The chosen outcomes of one match across the bet groups (BetBuilder.groupByMatch); outcomeAt
 * picks one of them as a scenario for BetBuilder.sumWinningBonus.
 */
public final class MatchOutcomes {

	public static final class Outcome {
		public String	description;
		public float	odds;
	}

	public String				matchId;
	public ArrayList<Outcome>	outcomes	= new ArrayList<Outcome>();

	public void addOutcome(String description, float odds) {
		Outcome outcome = new Outcome();
		outcome.description = description;
		outcome.odds = odds;
		this.outcomes.add(outcome);
	}

	/** The same match holding only its outcome at index. */
	public MatchOutcomes outcomeAt(int index) {
		MatchOutcomes one = new MatchOutcomes();
		one.matchId = this.matchId;
		// An index outside 0..size-1 throws IndexOutOfBoundsException from ArrayList.get.
		one.outcomes.add(this.outcomes.get(index));
		return one;
	}
}
