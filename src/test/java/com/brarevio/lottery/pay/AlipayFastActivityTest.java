/*
 * Covers AlipayFastActivity: ordering a preset amount once, the minimum of 3 checked both by the
 * screen and by the server, the notes toggle, and a paid PayTask answer. Orders are read back from
 * the test server's state through PayActions.allOrders, so each test checks what reached the
 * server as well as the toast.
 */
package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.MainActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.PayActions;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Alipay quick recharge: the order request to the server, then the Alipay SDK's PayTask. */
public class AlipayFastActivityTest extends LotteryTestSupport {

	@Test
	public void ordersOnTheServerAndSaysTheUnpaidPaymentDidNotComplete() throws Exception {
		signIn();
		AlipayFastActivity screen = RechargeActivityTest.open(AlipayFastActivity.class, null);
		Views.click(screen.getWindow().getDecorView(), "500元");
		// After the preset is clicked, the amount field reads 500, between the last preset label
		// and the button in the screen's text.
		assertTrue(visibleText(screen.getWindow().getDecorView()).contains("2000元\n500\n立即充值"));
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		waitFor("PayTask's answer", () -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
		List<Map<String, Object>> orders = PayActions.allOrders(server.state());
		assertEquals(1, orders.size());
		assertEquals("alipaysdk", orders.get(0).get("type"));
		assertEquals(500, orders.get(0).get("money"));
		// Status 0: the order was created, but the cancelled PayTask did not pay it.
		assertEquals(0, orders.get(0).get("status"));
	}

	@Test
	public void aClearedAmountAfterAnUnfinishedPaymentOrdersNothingMore() throws Exception {
		signIn();
		AlipayFastActivity screen = RechargeActivityTest.open(AlipayFastActivity.class, null);
		Views.click(screen.getWindow().getDecorView(), "500元");
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		waitFor("PayTask's answer", () -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
		RechargeActivityTest.type(screen.findViewById(R.id.edit_amount), "");
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		// The pause gives any request time to reach the server before the orders are counted.
		settle(300);
		assertEquals("充值金额必须大于3元", ShadowToast.getTextOfLatestToast());
		// Still one order: the empty amount was refused before a second request was sent.
		assertEquals(1, PayActions.allOrders(server.state()).size());
	}

	@Test
	public void refusesAnAmountBelowThreeBeforeAnyRequestAndSoDoesTheServer() throws Exception {
		signIn();
		AlipayFastActivity screen = RechargeActivityTest.open(AlipayFastActivity.class, null);
		RechargeActivityTest.type(screen.findViewById(R.id.edit_amount), "2");
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		settle(300);
		assertEquals("充值金额必须大于3元", ShadowToast.getTextOfLatestToast());
		assertTrue(PayActions.allOrders(server.state()).isEmpty());
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("type", "alipaysdk");
		param.put("money", "2");
		// Posts straight to the pay URL, skipping the screen, so the server's own check of the
		// minimum is tested.
		String reply = HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getPayUrl(), param);
		assertTrue(reply, reply.contains("充值金额必须大于3元"));
		assertTrue(PayActions.allOrders(server.state()).isEmpty());
	}

	@Test
	public void theRechargeNotesOpenAndCloseUnderTheirLink() throws Exception {
		signIn();
		AlipayFastActivity screen = RechargeActivityTest.open(AlipayFastActivity.class, null);
		View root = screen.getWindow().getDecorView();
		assertTrue(!visibleText(root).contains("单笔充值金额不能低于3元"));
		Views.click(root, "充值说明");
		assertTrue(visibleText(root).contains("单笔充值金额不能低于3元"));
		Views.click(root, "充值说明");
		assertTrue(!visibleText(root).contains("单笔充值金额不能低于3元"));
	}

	@Test
	public void aPaidAnswerReturnsToTheMainScreen() throws Exception {
		signIn();
		AlipayFastActivity screen = RechargeActivityTest.open(AlipayFastActivity.class, null);
		// Makes PayTask answer with the status this test treats as paid. The finally block clears
		// it so later tests get the cancelled answer again.
		PayTask.setTestResultStatus("9000");
		try {
			Views.click(screen.getWindow().getDecorView(), "立即充值");
			waitFor("the main screen", () -> MainActivity.class.getName().equals(RechargeActivityTest.started(screen)));
		} finally {
			PayTask.setTestResultStatus(null);
		}
	}
}
