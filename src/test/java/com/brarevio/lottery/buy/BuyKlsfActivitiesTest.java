/*
 * Runs the same checks on both 快乐十分 screens, klsf and cqklsf, each opened by its own code. The
 * first test counts bets for 选一数投, 选一红投, 选二连直 with a repeat refusal, and 任选5 with a dan. The
 * second test confirms a bet and then edits it to check that the picks come back for several
 * plays. Play indexes differ between the two games where their play lists diverge.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyListItemModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 快乐十分 (广东 klsf and 重庆 cqklsf, each its own activity): 选一数投, 选一红投, 选二连直, 任选5 with a dan. */
public class BuyKlsfActivitiesTest extends BuyScreenTestSupport {

	@Test
	public void countsPickRedDirectAndDanTuoBets() throws Exception {
		signIn();
		for (String code : new String[] {"klsf", "cqklsf"}) {
			BuyBaseActivity a = open(code);
			// klsf play codes begin with 025, while cqklsf's begin with the game code itself.
			String prefix = code.equals("klsf") ? "025" : code;
			play(a, 0); // 选一数投
			pick(a, 0, 1, 2, 3);
			assertEquals(code, 3, confirm(a).zhushu);

			addMore(a);
			play(a, 1); // 选一红投: one toggle
			tap(a.chooseFrame, code.equals("klsf") ? R.id.dantool : R.id.toftoggbtn);
			BuyListItemModel red = confirm(a);
			assertEquals(code, prefix + "-02-01", red.playCode);
			assertEquals(code, 1, red.zhushu);

			addMore(a);
			play(a, 3); // 选二连直
			pick(a, 0, 0);
			pick(a, 1, 0);
			assertEquals(code, "不能选择重复号码", ShadowToast.getTextOfLatestToast());
			// Position 0 holds 01 and position 1 holds 02 and 03, so 01 with each of them makes 2
			// bets.
			pick(a, 1, 1, 2);
			assertEquals(code, 2, confirm(a).zhushu);

			addMore(a);
			play(a, code.equals("klsf") ? 9 : 7); // 任选5, 设胆 01
			// 任选5 puts the dan toggle at area position 20, which is tapped before and after the
			// dan number.
			pick(a, 0, 20, 0, 20);
			settle(100);
			pick(a, 0, 1, 2, 3, 4, 5);
			BuyListItemModel dan = confirm(a);
			// Dan 01 plus four of the five tuo numbers: C(5,4) = 5 bets.
			assertEquals(code, 5, dan.zhushu);
		}
	}

	@Test
	public void editingABetShowsItsPicksAgain() throws Exception {
		signIn();
		for (String code : new String[] {"klsf", "cqklsf"}) {
			BuyBaseActivity a = open(code);
			play(a, 0); // 选一数投: one area, "01,02,03"
			pick(a, 0, 0, 1, 2);
			confirmAndEdit(a, code + " 选一数投");

			addMore(a);
			play(a, 2); // 选二连组
			pick(a, 0, 0, 1, 2);
			confirmAndEdit(a, code + " 选二连组");

			addMore(a);
			play(a, 3); // 选二连直: one set per position, "01,02 03"
			pick(a, 0, 0);
			pick(a, 1, 1, 2);
			confirmAndEdit(a, code + " 选二连直");
		}
		// The 选三 plays are checked on klsf alone, under the 025 play codes noted beside them.
		BuyBaseActivity a = open("klsf");
		play(a, 4); // 选三前组 (025-10)
		pick(a, 0, 0, 1, 2);
		confirmAndEdit(a, "选三前组");

		addMore(a);
		play(a, 5); // 选三前直 (025-09), by position
		pick(a, 0, 0);
		pick(a, 1, 1);
		pick(a, 2, 2, 3);
		confirmAndEdit(a, "选三前直");
	}
}
