/*
 * Checks that 七乐彩 counts every seven of the picked numbers as a bet, and that its draws list shows
 * the latest drawn issue read from the stub server's game state.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarevio.lottery.model.BuyListItemModel;

import org.junit.Test;

/** 七乐彩: seven of the picks make a bet; the issue bar opens its last draws. */
public class BuyQilecaiActivityTest extends BuyScreenTestSupport {

	@Test
	public void countsSevenOfThePicks() throws Exception {
		signIn();
		BuyQilecaiActivity a = open("307");
		pick(a, 0, 0, 1, 2, 3, 4, 5, 6, 7);
		BuyListItemModel item = confirm(a);
		// Seven of eight picks: C(8,7) = 8 bets.
		assertEquals(8, item.zhushu);
		assertEquals("003-00-02", item.playCode);
	}

	@Test
	public void theIssueBarShowsTheLastDraws() throws Exception {
		BuyQilecaiActivity a = open("307");
		toggleDraws(a);
		String latest = server.state().games().drawn(server.state().games().game("307"), server.state().now(), 1).get(0).issue;
		String last = visibleText(rowOnScreen(a.omissionListView, a.omissionListView.getCount() - 2)); // above the tip row
		// Only the last three characters of the issue are shown, followed by 期.
		assertTrue(last, last.contains(latest.substring(latest.length() - 3) + "期"));
	}
}
