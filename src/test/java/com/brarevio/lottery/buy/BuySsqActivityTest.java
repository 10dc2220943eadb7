/*
 * Drives 双色球 through the shared buy flow: pick, confirm, chase, pay, co-buy and delete. Each test
 * checks both the screen and, where it pays, the server's orders and balances. Tests that reach
 * payment sign in first and read back the account found by MOBILE.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.brarevio.lottery.MainActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.Order;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shared buy flow on 双色球, and the 双色球 bet counts. */
public class BuySsqActivityTest extends BuyScreenTestSupport {

	@Test
	public void picksConfirmsChasesAndPaysAnOrder() throws Exception {
		signIn();
		final BuySsqActivity a = open("ssq");
		assertTrue(a.issueText.getText().toString().contains(a.currentIssue.substring(a.currentIssue.length() - 3)));

		pick(a, 0, 0, 1, 2, 3, 4, 5, 6);
		pick(a, 1, 0);
		// Seven reds and one blue give C(7,6) = 7 bets at 2元 each, 14元 in all.
		assertEquals("共7注 14元", betLine(a));
		BuyListItemModel item = confirm(a);
		assertEquals("01,02,03,04,05,06,07", item.redNum);
		assertEquals(7, item.zhushu);

		tap(a, 2131165382); // 机选2注
		// The list holds the confirmed entry plus the two random bets.
		assertEquals(3, a.buyListItems.size());
		a.multipleCountSelect.setValue(2);
		tap(a, 2131165386); // 追号
		assertEquals(View.VISIBLE, a.chaseView.getVisibility());
		a.chaseView.nsvIssues.setValue(3);
		// The box is tapped only when unchecked, so it ends checked whatever its default.
		if (!((android.widget.CheckBox) a.chaseView.findViewById(R.id.cbFollow)).isChecked()) {
			tap(a.chaseView, R.id.cbFollow); // 中奖后停止追号
		}
		settle(300);
		assertEquals(3, a.chaseIssues);

		tap(a.chaseView, R.id.btnSubmit); // 付款
		// 7 + 2 = 9 bets, at 2 times for 3 issues: 9×2×3×2元 = 108.
		waitFor("the confirm dialog", () -> dialogText().contains("9注 2倍 3期") && dialogText().contains("支付金额:108"));
		// The dialog is kept so the later wait can require a different one.
		Dialog confirm = ShadowDialog.getLatestDialog();
		clickDialog("确定");
		Account me = server.state().accountByMobile(MOBILE);
		// One order is expected per bet-list entry.
		waitFor("the order", () -> server.state().ordersOf(me).size() == 3);
		List<Order> orders = server.state().ordersOf(me);
		Order mine = orders.stream().filter(o -> o.numberselection.equals("01,02,03,04,05,06,07#01")).findFirst().get();
		assertEquals("001-00-02", mine.playcode);
		assertEquals(2, mine.multiples);
		assertEquals(3, mine.issueamount);
		assertTrue(mine.stopOnWin);
		// The balance must fall from 1000 by 108, leaving 892, the figure the success dialog must
		// show.
		assertEquals(1000 - 108, me.money, 0.001);
		waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != confirm
				&& dialogText().contains("支付成功") && dialogText().contains("892"));
	}

	@Test
	public void theHallsQuickPickConfirmsWhatItCharges() throws Exception {
		signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View hall = main.getWindow().getDecorView();
		waitFor("the hall's quick picks", () -> find(hall, "赢500万") != null);
		assertTrue(tapText(hall, "赢500万")); // the 双色球 pick's tab
		// Drawing the hall onto an offscreen bitmap advances its frames, which is what scrolls the
		// pick in while frames are paused.
		android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
		View buy = main.findViewById(R.id.chase_button); // its 立即投注
		waitFor("the 双色球 pick to scroll in", () -> {
			hall.draw(canvas); // the pick scrolls in as frames are drawn
			return seen(buy);
		});
		assertEquals("立即投注", ((android.widget.TextView) buy).getText().toString());
		buy.performClick();
		BuySsqActivity a = openStarted(main);
		waitFor("the bet list", () -> seen(a.betListLayout) && a.countdown > 0);
		// The hall's pick arrives as one bet, once, for one issue, at 2元.
		assertTrue(visibleText(a.betListBottomBar).contains("1注1倍1期\n2元"));
		tap(a, 2131165259);
		waitFor("the confirm dialog", () -> dialogText().contains("1注 1倍 1期") && dialogText().contains("支付金额:2"));
		clickDialog("确定");
		Account me = server.state().accountByMobile(MOBILE);
		waitFor("the order", () -> server.state().ordersOf(me).size() == 1);
		assertEquals(1000 - 2, me.money, 0.001);
	}

	@Test
	public void aShortBalanceIsRefused() throws Exception {
		signIn();
		// A balance of 1 is less than the 2元 order, so payment must be refused.
		server.state().accountByMobile(MOBILE).money = 1;
		BuySsqActivity a = open("ssq");
		pick(a, 0, 0, 1, 2, 3, 4, 5);
		pick(a, 1, 0);
		confirm(a);
		tap(a, 2131165259);
		waitFor("the confirm dialog", () -> dialogText().contains("支付金额:2"));
		clickDialog("确定");
		waitFor("the refusal", () -> "余额不足,请先充值".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, server.state().ordersOf(server.state().accountByMobile(MOBILE)).size());
	}

	@Test
	public void countsPlainAndDanTuoBets() throws Exception {
		signIn();
		BuySsqActivity a = open("ssq");
		pick(a, 0, 0, 1, 2, 3, 4, 5, 6, 7);
		pick(a, 1, 0);
		// Eight reds give C(8,6) = 28 bets with one blue.
		assertEquals(28, confirm(a).zhushu);
		addMore(a); // 添加: back to picking
		// Position 33 toggles 设胆; reds 01 and 02, tapped between the toggles, become the dan.
		pick(a, 0, 33, 0, 1, 33); // 设胆 01 02, 停设
		pick(a, 0, 2, 3, 4, 5, 6);
		pick(a, 1, 0, 1);
		BuyListItemModel item = confirm(a);
		assertEquals("01,02@03,04,05,06,07", item.redNum);
		assertEquals("001-00-03", item.playCode);
		// Two dan plus five tuo give C(5,4) = 5 red sets; times two blues, that is 10 bets.
		assertEquals(10, item.zhushu);
	}

	@Test
	public void comparesThePicksWithPastDraws() throws Exception {
		BuySsqActivity a = open("ssq");
		pick(a, 0, 0, 1, 2, 3, 4, 5);
		pick(a, 1, 0);
		tap(a, 2131165361);
		String latest = server.state().games().drawn(server.state().games().game("ssq"), server.state().now(), 1).get(0).issue;
		waitFor("the statistics up to the latest draw", () -> dialogText().contains("一等") && dialogText().contains("截至" + latest + "期"));
	}

	@Test
	public void randomPicksAreEditedDeletedClearedAndCoBought() throws Exception {
		signIn();
		BuySsqActivity a = open("ssq");
		tap(a, 2131165277); // 机选: the guide, 5 bets by default
		tap(a, 2131165381);
		assertEquals(5, a.buyListItems.size());
		assertEquals(6, a.buyListItems.get(0).redNum.split(",").length);

		tap(betRow(a, 1), 2131166049); // edit: the pick is back on the board
		assertEquals(6, area(a, 0).getSelectedCount());
		int free = 0;
		// Finds the first unselected red, so the extra tap adds a seventh ball rather than
		// removing one.
		while (area(a, 0).getItems().get(free).isSel) {
			free++;
		}
		pick(a, 0, free);
		tap(a, 2131165280); // the edited entry is replaced in place
		assertEquals(5, a.buyListItems.size());
		// Seven reds now give C(7,6) = 7 bets. The entry stays at index 1 and the list size is
		// unchanged.
		assertEquals(7, a.buyListItems.get(1).zhushu);

		tap(betRow(a, 0), 2131166048); // delete
		assertEquals(4, a.buyListItems.size());
		tap(a, 2131165383); // clear
		assertEquals(0, a.buyListItems.size());

		tap(a, 2131165382); // 机选2注, then 发起合买
		assertTrue(tapText(a.betListTopBar, "发起合买"));
		android.content.Intent coBuy = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(com.brarevio.lottery.HemaiStartActivity.class.getName(), coBuy.getComponent().getClassName());
		assertEquals(2, ((java.util.ArrayList<?>) coBuy.getSerializableExtra("betlist")).size());
	}

	@Test
	public void aDoubleTapOnDeleteRemovesOneBet() throws Exception {
		BuySsqActivity a = open("ssq");
		tap(a, 2131165277); // 机选: the guide, 5 bets by default
		tap(a, 2131165381);
		// This entry is kept to prove the second delete tap did not remove it too.
		BuyListItemModel next = a.buyListItems.get(1);
		tap(betRow(a, 0), 2131166048); // delete, tapped again while the row slides out
		tap(betRow(a, 0), 2131166048);
		assertEquals(4, a.buyListItems.size());
		assertTrue(a.buyListItems.contains(next));
	}

	@Test
	public void theChasePanelCloses() throws Exception {
		signIn();
		BuySsqActivity a = open("ssq");
		pick(a, 0, 0, 1, 2, 3, 4, 5);
		pick(a, 1, 0);
		confirm(a);
		tap(a, 2131165386); // 追号
		tap(a.chaseView, R.id.ivAdd); // its close icon
		waitFor("the close question", () -> dialogText().contains("关闭追号将不保存数据"));
		clickDialog("确定");
		assertEquals(View.GONE, a.chaseView.getVisibility());
	}
}
