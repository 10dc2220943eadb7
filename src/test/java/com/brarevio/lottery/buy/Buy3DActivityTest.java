/*
 * 直选 with 2, 1 and 2 picks per position gives 2 × 1 × 2 = 4 bets under code 002-01-02. 组三 with
 * three numbers gives 3 × 2 = 6. 组六 with four numbers gives C(4,3) = 4.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;

import com.brarevio.lottery.model.BuyListItemModel;

import org.junit.Test;

/** 福彩3D: 直选 counts positions, 组三 two of the picks, 组六 three. */
public class Buy3DActivityTest extends BuyScreenTestSupport {

	@Test
	public void countsDirectAndGroupBets() throws Exception {
		signIn();
		Buy3DActivity a = open("3d");
		pick(a, 0, 1, 2);
		pick(a, 1, 3);
		pick(a, 2, 4, 5);
		BuyListItemModel item = confirm(a);
		assertEquals(4, item.zhushu);
		assertEquals("002-01-02", item.playCode);
		addMore(a);
		play(a, 1);
		pick(a, 0, 1, 2, 3);
		assertEquals(6, confirm(a).zhushu);
		addMore(a);
		play(a, 2);
		pick(a, 0, 1, 2, 3, 4);
		assertEquals(4, confirm(a).zhushu);
	}
}
