/*
 * Checks that 排列五 counts the product of its five positions' picks and sends play code 109-00-02.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** 排列五: the product of the five positions. */
public class BuyPaiLie5ActivityTest extends BuyScreenTestSupport {

	@Test
	public void countsTheProductOfThePositions() throws Exception {
		signIn();
		BuyPaiLie5Activity a = open("PaiLieWu");
		pick(a, 0, 1, 2);
		pick(a, 1, 3);
		pick(a, 2, 4, 5, 6);
		pick(a, 3, 7);
		pick(a, 4, 8);
		// 2 × 1 × 3 × 1 × 1 = 6 bets at 2 yuan each, 12 yuan.
		assertEquals("共6注 12元", betLine(a));
		assertEquals("109-00-02", confirm(a).playCode);
	}
}
