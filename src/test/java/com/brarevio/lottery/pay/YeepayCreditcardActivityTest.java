/*
 * Drives the Yeepay credit-card screen in its two modes. With no bound card it shows the card
 * form, which needs number, mobile, expiry and CVV2. With a card bound by signInWithACreditCard it
 * shows a list, and a picked card is paid by its server id through the fastpay panel. Every order
 * passes the same confirm dialog, and the tests read the stub server's recorded orders to check
 * type, money and params.
 */
package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.PayActions;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Yeepay one-click credit card: a new card with expiry and CVV2, or a bound card by its id. */
public class YeepayCreditcardActivityTest extends LotteryTestSupport {

	private static void type(YeepayCreditcardActivity screen, int id, String text) {
		RechargeActivityTest.type(screen.findViewById(id), text);
	}

	private static void confirm() throws Exception {
		waitFor("the confirm dialog", () -> dialogText().contains("确认提交订单?"));
		clickDialog("确定");
	}

	@Test
	public void ordersANewCardWithExpiryAndCvv2() throws Exception {
		signIn();
		final YeepayCreditcardActivity screen = RechargeActivityTest.open(YeepayCreditcardActivity.class, null);
		// The card form appears only after the screen has looked for bound cards, so the test
		// waits for it before typing.
		waitFor("the card form", () -> seen(screen.findViewById(R.id.m_layout_card_input)));
		type(screen, R.id.et_card_number, "6259650000000000001");
		type(screen, R.id.et_mobile, MOBILE);
		type(screen, R.id.et_expiry, "1228");
		type(screen, R.id.et_cvv2, "123");
		type(screen, R.id.et_amount, "100");
		RechargeActivityTest.tap(screen.findViewById(R.id.btn_submit));
		confirm();
		waitFor("the account details", () -> screen.isFinishing());
		// A new-card order ends on the account details screen with this toast, not on the recharge
		// result screen.
		assertEquals("订单提交成功，稍后请到个人中心查看订单状态.", ShadowToast.getTextOfLatestToast());
		assertEquals(AccountDeatilActivity.class.getName(), RechargeActivityTest.started(screen));
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		Map<?, ?> params = (Map<?, ?>) order.get("params");
		assertEquals("yeepaycreditcard", order.get("type"));
		// Expiry and CVV2 are sent as typed, under the param names thru and cvv2.
		assertEquals("1228", params.get("thru"));
		assertEquals("123", params.get("cvv2"));
	}

	@Test
	public void checksCardNumberExpiryAndCvv2() throws Exception {
		signIn();
		YeepayCreditcardActivity screen = RechargeActivityTest.open(YeepayCreditcardActivity.class, null);
		// The amount is filled first so the checks reach the card fields. Each submit clears one
		// more check and the toast names the next missing field: number, then expiry, then CVV2.
		// The mobile is filled together with the number so it never stops the sequence.
		type(screen, R.id.et_amount, "100");
		RechargeActivityTest.tap(screen.findViewById(R.id.btn_submit));
		assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_card_number, "6259650000000000001");
		type(screen, R.id.et_mobile, MOBILE);
		RechargeActivityTest.tap(screen.findViewById(R.id.btn_submit));
		assertEquals("有效期不能为空", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_expiry, "1228");
		RechargeActivityTest.tap(screen.findViewById(R.id.btn_submit));
		assertEquals("CVV2不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(PayActions.allOrders(server.state()).isEmpty());
	}

	@Test
	public void aBoundCardPaysByItsIdFromTwoYuan() throws Exception {
		Account account = RechargeActivityTest.signInWithACreditCard(server);
		final YeepayCreditcardActivity screen = RechargeActivityTest.open(YeepayCreditcardActivity.class, null);
		waitFor("the bound cards", () -> seen(screen.findViewById(R.id.m_layout_card_list)));
		ListView cards = (ListView) screen.findViewById(R.id.listView);
		cards.performItemClick(rowOnScreen(cards, 0), 0, 0);
		// Picking row 0 fills the fastpay panel with the masked card followed by the mobile label.
		assertTrue(visibleText(screen.findViewById(R.id.m_layout_fastpay)).startsWith("信用卡：\n6259 **** **** 0001\n手机号：\n"));
		// 1 is below the bound-card path's 2-yuan minimum, so the toast shows and no dialog opens;
		// 2 is accepted.
		type(screen, R.id.et_fastpay_amount, "1");
		RechargeActivityTest.tap(screen.findViewById(R.id.btn_fastpay));
		assertEquals("充值金额不能小于2元", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_fastpay_amount, "2");
		RechargeActivityTest.tap(screen.findViewById(R.id.btn_fastpay));
		confirm();
		waitFor("the order", () -> !PayActions.allOrders(server.state()).isEmpty());
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		assertEquals(2, order.get("money"));
		// The bound card is sent by its server id as cardId, so its number is not sent again.
		assertEquals(account.banks.get(0).get("id"), ((Map<?, ?>) order.get("params")).get("cardId"));
	}
}
