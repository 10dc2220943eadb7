/*
 * Opens the co-buy detail screen for plans made with startCoop; "fuc" tells the screen whether the
 * plan belongs to the signed-in user. The cases cover joining, the login redirect, the starter's
 * guarantee and cancel, and the prize label. Every controller is recorded in opened so that the
 * After method can end each screen. Balances are read back through seeded() after each money move,
 * and the cancel case shows the account starts at 1000.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** a co-buy plan, its members, joining with shares, cancelling one's own plan, and what is refused. */
public class HemaiDetailActivityTest extends P2Support {

	/**
	 * open appends here, so the last entry is always the screen just opened.
	 */
	private final List<ActivityController<HemaiDetailActivity>> opened = new ArrayList<ActivityController<HemaiDetailActivity>>();

	private HemaiDetailActivity open(String id, boolean own) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HemaiDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("fuc", own);
		opened.add(Robolectric.buildActivity(HemaiDetailActivity.class, intent).setup());
		return opened.get(opened.size() - 1).get();
	}

	/** The screen's countdown Timer thread stops with the screen. */
	@After
	public void closeScreens() {
		for (ActivityController<HemaiDetailActivity> screen : opened) {
			// Each step returns the controller, so the calls chain; screens that a case already
			// finished are also torn down here.
			screen.pause().stop().destroy();
		}
	}

	private static String shown(HemaiDetailActivity detail) {
		return visibleText(detail.getWindow().getDecorView());
	}

	@Test
	public void showsThePlanAndJoinsWithShares() throws Exception {
		signIn();
		String id = startCoop(20, 2, 0);
		final HemaiDetailActivity detail = open(id, false);
		waitFor("the plan", () -> shown(detail).contains("双色球") && detail.genDanItems.size() == 1);
		assertTrue(shown(detail), shown(detail).contains("20"));

		// Two taps on + raise the share count to the 3 that the confirm dialog then names.
		tap(detail.getWindow().getDecorView(), "+");
		tap(detail.getWindow().getDecorView(), "+");
		assertTrue(shown(detail), shown(detail).contains("共3元")); // 1 yuan a share, as charged
		tap(detail.getWindow().getDecorView(), "立即购买");
		waitFor("the dialog", () -> dialogText().contains("确定要认购3份?"));
		clickDialog("确定");
		waitToast("跟单成功");
		assertTrue(detail.isFinishing());
		// 995 = 1000 less the 2 yuan the starter put in and the 3 shares just bought, since the
		// same account does both.
		assertEquals(995.0, seeded().money, 0.001);

		final HemaiDetailActivity again = open(id, false);
		// A fresh screen reloads the members, now two: the starter's entry and this purchase.
		waitFor("the members", () -> again.genDanItems.size() == 2);
	}

	@Test
	public void joiningNeedsASignedInUser() throws Exception {
		signIn();
		String id = startCoop(20, 2, 0);
		// Clearing the token once the plan exists leaves it loadable while the user is signed out.
		CbbApplication.token = "";
		final HemaiDetailActivity detail = open(id, false);
		waitFor("the plan", () -> shown(detail).contains("立即购买"));
		tap(detail.getWindow().getDecorView(), "立即购买");
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theStarterAddsGuaranteeAndCancelsHisPlanButCannotDeleteItBeforeTheDraw() throws Exception {
		signIn();
		String id = startCoop(20, 4, 2);
		// 994 = 1000 less 4 yuan of own shares and 2 of guarantee, so the middle argument is own
		// shares and the last is guarantee.
		assertEquals(994.0, seeded().money, 0.001);
		final HemaiDetailActivity detail = open(id, true);
		waitFor("the cancel button", () -> visibleText(detail.topView).contains("撤单"));
		assertTrue(shown(detail), !shown(detail).contains("删除")); // not drawn yet
		tap(detail.getWindow().getDecorView(), "追加保底");
		tap(detail.getWindow().getDecorView(), "确定");
		waitToast("追加保底成功");
		// Confirming the added guarantee costs one more yuan: 994 - 1 = 993.
		assertEquals(993.0, seeded().money, 0.001);

		tap(detail.topView, "撤单");
		answerDialog("确定");
		waitToast("撤单成功");
		// Cancelling refunds all 7 yuan the starter paid, restoring 1000.
		assertEquals(1000.0, seeded().money, 0.001);
	}

	@Test
	public void theStartersOwnPlanShowsHisPrizeUnderMyPrizeNotTheTimeLeft() throws Exception {
		signIn();
		final HemaiDetailActivity detail = open(startCoop(20, 2, 0), true);
		waitFor("the plan", () -> shown(detail).contains("招募中"));
		settle(1500); // a countdown would tick meanwhile
		// The prize and its label share a parent, whose whole visible text must be the prize of
		// 0.0 and its label, with no countdown beside them.
		assertEquals("0.0元\n我的奖金\n", visibleText((android.view.View) detail.findViewById(R.id.numberLabelTxt1).getParent()));
	}
}
