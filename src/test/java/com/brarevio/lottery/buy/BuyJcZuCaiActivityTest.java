/*
 * Tests the 足彩 screen for 14场 (ZuCai14) and 任九 (ZuCai9). Each test waits for the 14 fixtures, taps
 * picks row by row and checks the minimum-match refusal. It then checks the bet count and price
 * shown and the order the stub server records. The order string holds one comma-separated field
 * per match.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.stub.Order;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 足彩 14场 and 任九 (BuyJcZuCaiActivity): a pick per match, the bet count and the order. */
public class BuyJcZuCaiActivityTest extends SportsBuyTestSupport {

	/**
	 * Signs in first so that purchases reach the server, and waits for the 14 fixtures that both
	 * plays share.
	 */
	private static BuyJcZuCaiActivity openZucai(String code) throws Exception {
		signIn();
		BuyJcZuCaiActivity a = open(code);
		waitFor("the fixtures", () -> a.listItems.size() == 14);
		return a;
	}

	/** Taps 胜 in the first n rows. */
	private static void pickHomeWins(BuyJcZuCaiActivity a, int n) {
		ListView list = (ListView) a.findViewById(R.id.lvMatchListView);
		for (int i = 0; i < n; i++) {
			// jc_numAlias is the 胜 box of a row; a row that is already picked would be toggled
			// again.
			tap(row(list, i), R.id.jc_numAlias);
		}
	}

	private static String hint(BuyJcZuCaiActivity a) {
		return ((TextView) a.findViewById(R.id.tvHintText)).getText().toString();
	}

	private static void buy(BuyJcZuCaiActivity a) throws Exception {
		tap(a, R.id.btnBuy);
	}

	@Test
	public void fourteenMatchesMakeOneBetAndAnOrder() throws Exception {
		BuyJcZuCaiActivity a = openZucai("ZuCai14");
		assertTrue(visibleText(a.findViewById(R.id.lvMatchListView)).length() > 0);
		// Thirteen picks are one too few for 14场, so the purchase is refused.
		pickHomeWins(a, 13);
		buy(a);
		assertEquals("请选择满14场比赛", ShadowToast.getTextOfLatestToast());
		// A count of zero taps nothing, so the earlier thirteen picks stay as they are.
		pickHomeWins(a, 0);
		tap(row((ListView) a.findViewById(R.id.lvMatchListView), 13), R.id.jc_numAlias);
		tap(row((ListView) a.findViewById(R.id.lvMatchListView), 13), R.id.jcdxf_secondary_odds_linear2);
		// Thirteen matches with one pick and the last with two give 1 × 2 = 2 bets, 2 × 2 = 4
		// yuan.
		assertEquals("2注1倍", hint(a));
		assertEquals("4元", ((TextView) a.findViewById(R.id.tvTotalMoneyText)).getText().toString());
		buy(a);
		pressOk();
		waitFor("the order", () -> server.state().allOrders().size() == 1);
		Order order = server.state().allOrders().get(0);
		assertEquals("ZuCai14", order.game);
		assertEquals("117-00-02", order.playcode);
		// The fourteenth field carries the second pick after 3, separated by a space.
		assertEquals("3,3,3,3,3,3,3,3,3,3,3,3,3,3 1", order.numberselection);
		// The order is filed under the issue the screen loaded.
		assertEquals(a.issueNumber, order.issue);
		assertEquals(996.0, server.state().accountByMobile(MOBILE).money, 0.001);
	}

	@Test
	public void anyNineMatchesMakeABet() throws Exception {
		BuyJcZuCaiActivity a = openZucai("ZuCai9");
		pickHomeWins(a, 8);
		buy(a);
		assertEquals("请选择满9场比赛", ShadowToast.getTextOfLatestToast());
		tap(row((ListView) a.findViewById(R.id.lvMatchListView), 8), R.id.jc_numAlias);
		// Exactly nine picked matches, each with one pick, make one bet.
		assertEquals("1注1倍", hint(a));
		buy(a);
		pressOk();
		waitFor("the order", () -> server.state().allOrders().size() == 1);
		Order order = server.state().allOrders().get(0);
		assertEquals("ZuCai9", order.game);
		assertEquals("118-00-01", order.playcode);
		// Unpicked matches are sent as "_", which keeps all 14 fields in place.
		assertEquals("3,3,3,3,3,3,3,3,3,_,_,_,_,_", order.numberselection);
	}
}
