/*
 * Checks that CombinationBuilder yields every k-element choice exactly once, in a fixed order, and
 * that it refuses a k larger than the input.
 */
package com.brarevio.lottery.uitl.betcode;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The pass-type combinations (串关) that a sports bet is split into. */
public class CombinationBuilderTest {

	@Test
	public void everyPairOfFourMatchesOnceInOrder() {
		CombinationBuilder builder = new CombinationBuilder();
		builder.generate(new String[] { "a", "b", "c", "d" }, 2);
		// The order adds each new element paired with every earlier one before moving on: the
		// pairs ending in b come first, then those ending in c, then those ending in d.
		assertEquals(Arrays.asList("a,b", "a,c", "b,c", "a,d", "b,d", "c,d"), builder.getResults());
	}

	@Test
	public void allMatchesGiveOneCombination() {
		CombinationBuilder builder = new CombinationBuilder();
		builder.generate(new String[] { "a", "b", "c" }, 3);
		assertEquals(Arrays.asList("a,b,c"), builder.getResults());
	}

	@Test(expected = IllegalArgumentException.class)
	public void morePerCombinationThanMatchesIsRefused() {
		// Asking for 2 of a single element is refused rather than giving an empty list.
		new CombinationBuilder().generate(new String[] { "a" }, 2);
	}
}
