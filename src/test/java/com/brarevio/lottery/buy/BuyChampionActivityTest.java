/*
 * Drives BuyChampionActivity through both of its plays and checks the bets that reach the stub
 * server. The first test opens 冠军 (guanjun2) and refuses a purchase with nothing picked. It then
 * buys two teams and checks the count, the price, the order and the balance. After that it
 * switches to 冠亚军 through the play panel and buys one pair as guanjun3. The second test checks
 * that the top bar's 玩法 opens the rules screen.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.WanfaActivity;
import com.brarevio.lottery.stub.Order;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 世界杯冠军 and 冠亚军 (BuyChampionActivity): pick teams, multiple, order. */
public class BuyChampionActivityTest extends SportsBuyTestSupport {

	@Test
	public void picksChampionsAndFinalistsAndOrders() throws Exception {
		signIn();
		BuyChampionActivity a = open("guanjun2");
		GridView teams = (GridView) a.findViewById(R.id.buy_champion_gridview);
		// The team grid fills only after its data arrives, so the test waits for 12 rows before
		// touching any of them.
		waitFor("the teams", () -> teams.getAdapter().getCount() == 12);
		assertTrue(visibleText(row(teams, 0)).contains("巴西"));
		tap(a, R.id.buy_champion_button_purchase);
		// The purchase button is checked before any pick to prove that an empty selection never
		// reaches the server.
		assertEquals("至少选择一项", ShadowToast.getTextOfLatestToast());
		tapItem(teams, 0);
		tapItem(teams, 2);
		assertEquals("2注1倍", ((TextView) a.findViewById(R.id.buy_champion_total_count)).getText().toString());
		// Each team is one bet at 2 yuan, so two teams give 2注1倍 and 2 × 2 = 4元.
		assertEquals("4元", ((TextView) a.findViewById(R.id.buy_champion_total_money)).getText().toString());
		tap(a, R.id.buy_champion_button_purchase);
		pressOk();
		waitFor("the order", () -> server.state().allOrders().size() == 1);
		Order order = server.state().allOrders().get(0);
		assertEquals("guanjun2", order.game);
		// The grid positions 0 and 2 are stored one-based and comma-joined, giving "1,3".
		assertEquals("1,3", order.numberselection);
		// 4 yuan were taken from the signed-in account, and 996 + 4 = 1000.
		assertEquals(996.0, server.state().accountByMobile(MOBILE).money, 0.001);

		// 冠亚军 from the play panel: the finalist pairs.
		tapText(a.topView, "世界杯冠军");
		tapItem((GridView) a.findViewById(R.id.buy_champion_playcode), 1);
		// The second play swaps the same grid's adapter, so the test waits until it holds the 15
		// finalist pairs.
		waitFor("the pairs", () -> teams.getAdapter().getCount() == 15);
		assertTrue(visibleText(row(teams, 0)).contains("巴西—阿根廷"));
		tapItem(teams, 1);
		assertEquals("1注1倍", ((TextView) a.findViewById(R.id.buy_champion_total_count)).getText().toString());
		tap(a, R.id.buy_champion_button_purchase);
		pressOk();
		waitFor("the second order", () -> server.state().allOrders().size() == 2);
		assertEquals("guanjun3", server.state().allOrders().get(1).game);
		// The pair at position 1 is sent one-based as "2".
		assertEquals("2", server.state().allOrders().get(1).numberselection);
	}

	@Test
	public void topBarOpensThePlayRules() throws Exception {
		BuyChampionActivity a = open("guanjun2");
		tapText(a.topView, "玩法");
		// The rules screen is built from the intent that tapping 玩法 started.
		WanfaActivity rules = openStarted(a);
		assertTrue(visibleText(rules.getWindow().getDecorView()).contains("世界杯冠军玩法介绍"));
	}
}
