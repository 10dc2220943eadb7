package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;

import com.brarevio.lottery.model.BuyListItemModel;

import org.junit.Test;

/** 七乐彩: seven of the picks make a bet. */
public class BuyQilecaiActivityTest extends BuyScreenTestSupport {

	@Test
	public void countsSevenOfThePicks() throws Exception {
		signIn();
		BuyQilecaiActivity a = open("307");
		pick(a, 0, 0, 1, 2, 3, 4, 5, 6, 7);
		BuyListItemModel item = confirm(a);
		assertEquals(8, item.zhushu);
		assertEquals("003-00-02", item.playCode);
	}
}
