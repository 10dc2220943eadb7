/*
 * Opens Buy22xuan5Activity once by code "225" and once with "ShiErXuanEr". Both show the issue's
 * number within its year. For 22选5, six picks give C(6,5) = 6 bets. For 12选2, four picks give
 * C(4,2) = 6 bets under play code ShiErXuanEr-00-02.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** 22选5 counts five of the picks, 12选2 two (the same screen by game code); both show their issue number. */
public class Buy22xuan5ActivityTest extends BuyScreenTestSupport {

	@Test
	public void countsByTheGamesPickSize() throws Exception {
		signIn();
		Buy22xuan5Activity a = open("225");
		// The issue line shows the issue's number within its year ("2026349" -> "349期").
		assertEquals("距" + a.currentIssue.substring(4, 7) + "期截止:", a.issueText.getText().toString());
		pick(a, 0, 0, 1, 2, 3, 4, 5);
		assertEquals(6, confirm(a).zhushu);
		// The hall passes no game code for these two games (AppUtils.startGameActivity), so 12选2 is opened with it.
		Buy22xuan5Activity b = openWithCode(Buy22xuan5Activity.class, "ShiErXuanEr");
		assertEquals("距" + b.currentIssue.substring(4, 7) + "期截止:", b.issueText.getText().toString());
		pick(b, 0, 0, 1, 2, 3);
		assertEquals("ShiErXuanEr-00-02", confirm(b).playCode);
		assertEquals(6, b.buyListItems.get(0).zhushu);
	}
}
