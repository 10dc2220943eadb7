/*
 * Tests the 快乐扑克3 screen (BuyKlpk3Activity) for bet counting across its plays. The first test
 * covers 任选 bet counts, the refusal of a 任选5 pick with too few cards, and 同花, where two suits and
 * the 包选 card become separate list entries. The second test checks that rows of the draws list
 * still show their own three cards after scrolling. The third test checks that the trend icon
 * opens the chart.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.buy.klpk3.BuyKlpk3Activity;
import com.brarevio.lottery.chart.TrendChartsKlpk3Activity;
import com.brarevio.lottery.model.BuyListItemModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 快乐扑克3: 任选 counts, a pick below the 任选 size, 同花 (its suit cards) and its 包选 card; the draws list's cards. */
public class BuyKlpk3ActivityTest extends BuyScreenTestSupport {

	private static void tapCards(BuyKlpk3Activity a, int... positions) {
		// Cards are tapped by grid position inside the current play's choose frame.
		tapCells((AdapterView<?>) a.chooseFrame.findViewById(R.id.play_gridview), positions);
	}

	@Test
	public void playsCountTheirBets() throws Exception {
		signIn();
		BuyKlpk3Activity a = open("poker3");
		tapCards(a, 0, 1, 2); // 任选1
		BuyListItemModel one = confirm(a);
		assertEquals("poker3-01-02", one.playCode);
		// Under 任选1 every card is its own bet, so three cards make 3.
		assertEquals(3, one.zhushu);

		addMore(a);
		play(a, 2); // 任选3
		tapCards(a, 0, 1, 2, 3);
		// Three of four cards: C(4,3) = 4 bets.
		assertEquals(4, confirm(a).zhushu);

		addMore(a);
		play(a, 4); // 任选5 with 4 cards
		tapCards(a, 0, 1, 2, 3);
		tap(a, 2131165280);
		assertEquals("至少选择5个号码", ShadowToast.getTextOfLatestToast());

		play(a, 6); // 同花: two suits, each card showing its suit, and the 包选 card
		assertTrue("no suit on the card", seen(rowOnScreen((AdapterView<?>) a.chooseFrame.findViewById(R.id.play_gridview), 0)
				.findViewById(R.id.item_poker_coin_iconView)));
		tapCards(a, 0, 1);
		tap(a.chooseFrame, R.id.select_all_layout);
		tap(a, 2131165280); // the suits and the 包选 card as two entries
		// The list holds the 任选1 and 任选3 bets plus two 同花 entries; the refused 任选5 pick never
		// reached it.
		assertEquals(4, a.buyListItems.size());
		// New entries go to the front of the list: the two suits give 2 bets and the 包选 card 1
		// more, 3 in total.
		assertEquals(3, a.buyListItems.get(0).zhushu + a.buyListItems.get(1).zhushu);
	}

	@Test
	public void aReusedDrawsRowShowsItsOwnThreeCards() throws Exception {
		BuyKlpk3Activity a = open("poker3");
		toggleDraws(a);
		ListView draws = (ListView) a.findViewById(2131165185);
		// The loop stops after ten drags or as soon as the list is no longer shown, so it cannot
		// run forever.
		for (int i = 0; i < 10 && seen(draws); i++) {
			draws.scrollListBy(-60); // a finger drags up to the first draws: rows leaving the bottom come back on top
		}
		View cards = rowOnScreen(draws, 0).findViewById(R.id.c_chart_item_klpk3_balllayout);
		// A recycled row that kept stale cards would show more or fewer than three lines.
		assertEquals(3, visibleText(cards).split("\n").length);
	}

	@Test
	public void theTrendIconOpensTheChart() throws Exception {
		BuyKlpk3Activity a = open("poker3");
		tap(a, R.id.info_icon); // beside the game's own issue bar
		assertEquals(TrendChartsKlpk3Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
