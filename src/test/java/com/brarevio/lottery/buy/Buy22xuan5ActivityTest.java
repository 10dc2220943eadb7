package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** 22选5 counts five of the picks, 12选2 two (the same screen by game code). */
public class Buy22xuan5ActivityTest extends BuyScreenTestSupport {

	@Test
	public void countsByTheGamesPickSize() throws Exception {
		signIn();
		Buy22xuan5Activity a = open("225");
		pick(a, 0, 0, 1, 2, 3, 4, 5);
		assertEquals(6, confirm(a).zhushu);
		// The hall passes no game code for these two games (AppUtils.startGameActivity), so 12选2 is opened with it.
		Buy22xuan5Activity b = openWithCode(Buy22xuan5Activity.class, "ShiErXuanEr");
		pick(b, 0, 0, 1, 2, 3);
		assertEquals("ShiErXuanEr-00-02", confirm(b).playCode);
		assertEquals(6, b.buyListItems.get(0).zhushu);
	}
}
