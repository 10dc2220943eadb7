/*
 * Checks 大乐透 bet counting on BuyDaletouActivity for plain and 设胆 (dan-tuo) picks, and checks the
 * 追加 price. It also checks the play code and price sent to the co-buy screen. In both tests, area
 * 0 is the red numbers and area 1 the blue numbers.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.BuyListItemModel;

import java.util.ArrayList;

import org.junit.Test;

/** 大乐透: plain and dan-tuo bet counts, and 追加 at 1.5 times the price. */
public class BuyDaletouActivityTest extends BuyScreenTestSupport {

	@Test
	public void countsPlainAndDanTuoBetsAndAppends() throws Exception {
		signIn();
		BuyDaletouActivity a = open("ChaoJiDaLeTou");
		pick(a, 0, 0, 1, 2, 3, 4, 5);
		pick(a, 1, 0, 1);
		// Five of six reds times two of two blues: C(6,5) × C(2,2) = 6 × 1 = 6 bets.
		assertEquals(6, confirm(a).zhushu);
		addMore(a);
		pick(a, 0, 35, 0, 35); // 设胆 01, 停设
		pick(a, 0, 1, 2, 3, 4, 5);
		pick(a, 1, 0, 1);
		BuyListItemModel item = confirm(a);
		// The dan sits before "@" and the tuo numbers follow, comma-joined.
		assertEquals("01@02,03,04,05,06", item.redNum);
		// The dan 01 needs four more reds from the five tuo numbers, C(5,4) = 5, and both blues
		// give 1, so there are 5 bets.
		assertEquals(5, item.zhushu);
		tap(a, 2131165385); // 追加
		// The list now holds 6 + 5 = 11 bets, and at 3 yuan each with 追加 they cost 33 yuan.
		assertTrue(visibleText(a.betListBottomBar).contains("追加 共33元"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void anAppendedDanTuoCoBuySendsTheAppendPlay() throws Exception {
		signIn();
		BuyDaletouActivity a = open("ChaoJiDaLeTou");
		pick(a, 0, 35, 0, 35); // 设胆 01, 停设
		pick(a, 0, 1, 2, 3, 4, 5);
		pick(a, 1, 0, 1);
		confirm(a);
		tap(a, 2131165385); // 追加
		assertTrue(tapText(a.betListTopBar, "发起合买"));
		BetPostModel bet = ((ArrayList<BetPostModel>) shadowOf(a).getNextStartedActivity().getSerializableExtra("betlist")).get(0);
		assertEquals("113-01-03", bet.playcode);
		// With 追加, the five dan-tuo bets cost 5 × 3 = 15 yuan.
		assertEquals(15, bet.price);
	}
}
