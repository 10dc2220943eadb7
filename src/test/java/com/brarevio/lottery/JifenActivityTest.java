/*
 * Exercises the points-exchange screen JifenActivity against the seeded account: exchanging points
 * for bonus money, exchanging them for a gift, and refusing when points are short. Tests set
 * account.points on the server before signing in, so the screen loads that balance. Each exchange
 * passes through a confirmation dialog and is then checked on the server's Account.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.Account;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class JifenActivityTest extends P1Support {

	private static JifenActivity open() throws Exception {
		final JifenActivity a = Robolectric.buildActivity(JifenActivity.class).setup().get();
		// The screen counts as ready only once its three gift items have loaded. Every test relies
		// on that count.
		waitFor("the gifts", () -> a.giftItems != null && a.giftItems.size() == 3);
		return a;
	}

	/** Taps the gift's row as the list shows it. */
	private static void gift(JifenActivity a, int position) {
		ListView gifts = (ListView) a.findViewById(R.id.socketList);
		View row = Views.row(gifts, position);
		// performItemClick goes through the list's item-click listener with the row view, its
		// position, and the position again as id, as a real tap would.
		gifts.performItemClick(row, position, position);
	}

	@Test
	public void exchangesPointsForBonusMoney() throws Exception {
		final Account account = server.state().accountByMobile(MOBILE);
		// With 6000 points, the 1000-point tier leaves 5000, and the money rises by 10, from the
		// seeded 1000 to 1010.
		account.points = 6000;
		signIn();
		final JifenActivity a = open();
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("您当前拥有6000积分"));
		Views.click(a.getWindow().getDecorView(), "1000积分兑换10元彩金");
		waitFor("the question", () -> dialogText().contains("使用1000积分兑换10彩金?"));
		clickDialog("确定");
		waitFor("the success dialog", () -> dialogText().contains("成功"));
		assertEquals(5000, account.points);
		assertEquals(1010.0, account.money, 0.001);
	}

	@Test
	public void aCancelledTierIsNotSentWithTheGiftChosenAfter() throws Exception {
		final Account account = server.state().accountByMobile(MOBILE);
		account.points = 6000;
		signIn();
		final JifenActivity a = open();
		Views.click(a.getWindow().getDecorView(), "5000积分兑换58元彩金");
		waitFor("the question", () -> dialogText().contains("使用5000积分兑换58彩金?"));
		// The dialog is dismissed instead of confirmed. Only the gift's 3000 points may then be
		// taken (6000 to 3000), with the money still at 1000, so the dismissed 5000-point tier
		// must not ride along with the gift's request.
		ShadowDialog.getLatestDialog().dismiss();
		gift(a, 0);
		waitFor("the question", () -> dialogText().contains("使用3000积分兑换彩票定制水杯?"));
		clickDialog("确定");
		waitFor("the success dialog", () -> dialogText().contains("礼品兑换申请已提交"));
		assertEquals(3000, account.points);
		assertEquals(1000.0, account.money, 0.001);
	}

	@Test
	public void tooFewPointsAreRefused() throws Exception {
		signIn();
		final JifenActivity a = open();
		Views.click(a.getWindow().getDecorView(), "1000积分兑换10元彩金");
		assertEquals("非常抱歉，您当前积分达不到兑换条件", toast());
		gift(a, 0);
		assertEquals("非常抱歉，您当前积分达不到兑换条件", toast());
		// Left untouched, the seeded account holds 100 points, below every tier shown, and a
		// refusal must leave that unchanged.
		assertEquals(100, server.state().accountByMobile(MOBILE).points);
	}
}
