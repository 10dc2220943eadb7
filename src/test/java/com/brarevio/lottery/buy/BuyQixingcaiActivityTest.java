package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** 七星彩: the product of the seven positions. */
public class BuyQixingcaiActivityTest extends BuyScreenTestSupport {

	@Test
	public void countsTheProductOfThePositions() throws Exception {
		signIn();
		BuyQixingcaiActivity a = open("QiXingCai");
		for (int part = 0; part < 7; part++) {
			pick(a, part, part);
		}
		pick(a, 6, 9);
		assertEquals(2, confirm(a).zhushu);
	}
}
