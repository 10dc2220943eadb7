/*
 * Robolectric tests drive the credit-card voice recharge screen against the stub server held by
 * the support base class. Each test signs in and opens the screen through RechargeActivityTest
 * helpers, then types into fields by view id. It taps submit by its label, accepts the confirm
 * dialog and reads the orders the server recorded through PayActions. Account fields are set in
 * server state before sign-in, so the screen opens for a verified user.
 */
package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brarevio.lottery.IdentityActivity;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.PayActions;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Credit-card voice recharge: a new or a saved credit card is ordered after the confirm dialog. */
public class CreditcardYuyinActivityTest extends LotteryTestSupport {

	/**
	 * Sets identity fields on the MOBILE account before signing in; without them the screen
	 * redirects to IdentityActivity, as the unverified-user test shows. settle(300) gives the
	 * screen's opening work time to run before fields are used.
	 */
	private CreditcardYuyinActivity open() throws Exception {
		Account account = server.state().accountByMobile(MOBILE);
		account.identityName = "张三";
		account.identityCard = "110101199001011234";
		signIn();
		CreditcardYuyinActivity screen = RechargeActivityTest.open(CreditcardYuyinActivity.class, null);
		settle(300);
		return screen;
	}

	private static void type(CreditcardYuyinActivity screen, int id, String text) {
		RechargeActivityTest.type(screen.findViewById(id), text);
	}

	/**
	 * Clicks whichever view in the window shows the label 立即充值, so this helper depends on that
	 * button text.
	 */
	private static void submit(CreditcardYuyinActivity screen) {
		Views.click(screen.getWindow().getDecorView(), "立即充值");
	}

	/**
	 * Waits until the 确认提交订单? dialog is up and presses 确定; no order reaches the server before
	 * this.
	 */
	private static void confirm() throws Exception {
		waitFor("the confirm dialog", () -> dialogText().contains("确认提交订单?"));
		clickDialog("确定");
	}

	/**
	 * The amount is never typed, so the expected 100 is the value the amount field starts with.
	 * The order type is yiliancreditcard, the address travels in params, and the screen finishes
	 * into RechargeResultActivity.
	 */
	@Test
	public void ordersANewCardAndShowsTheResultScreen() throws Exception {
		final CreditcardYuyinActivity screen = open();
		assertTrue(seen(screen.findViewById(R.id.card_panel)));
		type(screen, R.id.card_no_input, "6259650000000000001");
		type(screen, R.id.mobile_input, MOBILE);
		type(screen, R.id.address_input, "北京市");
		submit(screen);
		confirm();
		waitFor("the result screen", () -> screen.isFinishing());
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		assertEquals("yiliancreditcard", order.get("type"));
		assertEquals(100, order.get("money"));
		assertEquals("北京市", ((Map<?, ?>) order.get("params")).get("address"));
		assertEquals(RechargeResultActivity.class.getName(), RechargeActivityTest.started(screen));
	}

	/**
	 * Each submit fills only the field the previous toast named, which pins the check order:
	 * amount (2 is below 3), card number, mobile, then address. No order may exist afterwards.
	 */
	@Test
	public void checksAmountCardMobileAndAddressInTurn() throws Exception {
		CreditcardYuyinActivity screen = open();
		type(screen, R.id.amount_input, "2");
		submit(screen);
		assertEquals("充值金额不能小于3元", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.amount_input, "50");
		submit(screen);
		assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.card_no_input, "6259650000000000001");
		submit(screen);
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.mobile_input, MOBILE);
		submit(screen);
		assertEquals("开卡地址不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(PayActions.allOrders(server.state()).isEmpty());
	}

	/**
	 * signInWithACreditCard seeds one saved card. Picking row 0 fills the card field with the
	 * masked number, and the order carries the card's id as cardId.
	 */
	@Test
	public void aSavedCardFillsTheFormAndIsOrderedByItsId() throws Exception {
		Account account = RechargeActivityTest.signInWithACreditCard(server);
		final CreditcardYuyinActivity screen = RechargeActivityTest.open(CreditcardYuyinActivity.class, null);
		waitFor("the saved cards", () -> seen(screen.findViewById(R.id.bank_panel)));
		ListView cards = (ListView) screen.findViewById(R.id.card_list);
		cards.performItemClick(rowOnScreen(cards, 0), 0, 0);
		assertEquals("6259 **** **** 0001\n", visibleText(screen.findViewById(R.id.card_no_input)));
		type(screen, R.id.address_input, "北京市");
		submit(screen);
		confirm();
		waitFor("the order", () -> !PayActions.allOrders(server.state()).isEmpty());
		assertEquals(account.banks.get(0).get("id"), ((Map<?, ?>) PayActions.allOrders(server.state()).get(0).get("params")).get("cardId"));
	}

	/**
	 * With no identity fields, opening alone toasts, starts IdentityActivity and finishes the
	 * screen, so no settle is needed.
	 */
	@Test
	public void anUnverifiedUserIsSentToTheIdentityScreen() {
		signIn();
		CreditcardYuyinActivity screen = RechargeActivityTest.open(CreditcardYuyinActivity.class, null);
		assertEquals("第一次操作请先进行实名认证", ShadowToast.getTextOfLatestToast());
		assertEquals(IdentityActivity.class.getName(), RechargeActivityTest.started(screen));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aDeleteTheServerRefusesKeepsTheCard() throws Exception {
		Account account = RechargeActivityTest.signInWithACreditCard(server);
		final CreditcardYuyinActivity screen = RechargeActivityTest.open(CreditcardYuyinActivity.class, null);
		waitFor("the saved cards", () -> seen(screen.findViewById(R.id.bank_panel)));
		// Signing in on another phone ends this phone's session.
		server.state().signIn(account);
		// Puts the list in delete mode, so the item click below asks to delete rather than select.
		RechargeActivityTest.tap(screen.findViewById(R.id.delete_toggle));
		ListView cards = (ListView) screen.findViewById(R.id.card_list);
		cards.performItemClick(rowOnScreen(cards, 0), 0, 0);
		waitFor("the question", () -> dialogText().contains("确认要删除该信用卡?"));
		clickDialog("确定");
		waitToast("登录已过期，请重新登录");
		// The refused delete leaves the adapter with its single card.
		assertEquals(1, cards.getAdapter().getCount());
	}
}
