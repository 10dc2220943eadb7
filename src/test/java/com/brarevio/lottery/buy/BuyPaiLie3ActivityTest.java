/*
 * Checks 排列三 bet counting for 直选, which multiplies its three positions, and for 组六, which takes
 * combinations of the picked digits.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;

import com.brarevio.lottery.model.BuyListItemModel;

import org.junit.Test;

/** 排列三: 直选 and 组六 bet counts. */
public class BuyPaiLie3ActivityTest extends BuyScreenTestSupport {

	@Test
	public void countsDirectAndGroupBets() throws Exception {
		signIn();
		BuyPaiLie3Activity a = open("PaiLieSan");
		pick(a, 0, 1, 2, 3);
		pick(a, 1, 3);
		pick(a, 2, 4, 5);
		BuyListItemModel item = confirm(a);
		// 3 × 1 × 2 = 6 bets.
		assertEquals(6, item.zhushu);
		assertEquals("108-01-02", item.playCode);
		addMore(a);
		play(a, 2);
		pick(a, 0, 1, 2, 3, 4, 5);
		// 组六 takes three of the five digits: C(5,3) = 10 bets.
		assertEquals(10, confirm(a).zhushu);
	}
}
