/*
 * Comparator that sorts bet groups ascending by getOddsSum through Float.compare, so the smallest
 * odds sum comes first; the activity it holds is never read.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.uitl.BetGroup;

import java.util.Comparator;

/**
 * Orders the bet groups by the sum of their odds, the likeliest combination first.
 */
final class PlanComparator implements Comparator<BetGroup> {
	final OptimizeActivity activity;

	PlanComparator(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int compare(BetGroup lhs, BetGroup rhs) {
		// Float.compare gives a consistent total order, including for NaN, which subtracting the
		// two sums would not.
		return Float.compare(lhs.getOddsSum(), rhs.getOddsSum());
	}
}
