/*
 * Runs the same 时时彩 plays on two games, 018 and 006, each through its own activity. Bets are
 * picked, confirmed and counted, and for edits they are shown again on the board. addMore returns
 * from the bet list to the board before each new play.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarevio.lottery.model.BuyListItemModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 时时彩 (重庆 018 and 江西 006, each its own activity): 一星, 三星直选, 组三, 组六 with a dan, 大小单双. */
public class BuyShishicaiActivitiesTest extends BuyScreenTestSupport {

	@Test
	public void countsStarGroupDanAndBigSmallBets() throws Exception {
		signIn();
		for (String code : new String[] {"018", "006"}) {
			BuyBaseActivity a = open(code);
			play(a, 0); // 一星
			pick(a, 0, 1, 2, 3);
			assertEquals(code, 3, confirm(a).zhushu);

			addMore(a);
			play(a, 3); // 三星直选
			pick(a, 0, 1, 2);
			pick(a, 1, 3);
			pick(a, 2, 4, 5);
			// The three areas hold 2, 1 and 2 balls: 2×1×2 = 4 bets.
			assertEquals(code, 4, confirm(a).zhushu);

			addMore(a);
			play(a, 4); // 三星组三
			pick(a, 0, 1, 2, 3);
			// Three digits give 3×2 = 6 bets, each with one digit doubled and another single.
			assertEquals(code, 6, confirm(a).zhushu);

			addMore(a);
			play(a, 5); // 三星组六, 设胆 1
			// Position 10 toggles 设胆 on and off; ball 1, tapped in between, becomes the dan.
			pick(a, 0, 10, 1, 10);
			settle(100);
			pick(a, 0, 2, 3, 4);
			BuyListItemModel dan = confirm(a);
			assertEquals(code, code + "-08-03", dan.playCode);
			// With dan 1 fixed, two of the three other digits complete each bet: C(3,2) = 3.
			assertEquals(code, 3, dan.zhushu);

			addMore(a);
			play(a, 8); // 大小单双
			pick(a, 0, 0, 1);
			// The second tap in the same position is refused with this toast.
			assertEquals(code, "最多只能选择1个", ShadowToast.getTextOfLatestToast());
			pick(a, 1, 2);
			BuyListItemModel bs = confirm(a);
			assertEquals(code, 1, bs.zhushu);
			assertEquals(code, code + "-23-01", bs.playCode);
		}
	}

	@Test
	public void editingABetShowsItsPicksAgain() throws Exception {
		signIn();
		for (String code : new String[] {"018", "006"}) {
			BuyBaseActivity a = open(code);
			play(a, 0); // 一星: one area, "1,2,3"
			pick(a, 0, 1, 2, 3);
			confirmAndEdit(a, code + " 一星");

			addMore(a);
			play(a, 8); // 大小单双: one choice per position, "大,单"
			pick(a, 0, 0);
			pick(a, 1, 2);
			confirmAndEdit(a, code + " 大小单双");
		}
	}

	@Test
	public void jiangxiGroupSixKeepsItsPrizeOnceTheDanIsOff() throws Exception {
		BuyBaseActivity a = open("006");
		play(a, 5); // 三星组六: 设胆, then 停设
		pick(a, 0, 10);
		settle(100);
		pick(a, 0, 10);
		settle(100);
		String board = visibleText(a.chooseFrame);
		assertTrue(board, board.contains("至少选3个 奖金190"));
	}
}
