/*
 * Signs in, opens the bank-card recharge screen, picks the 1000元 amount and submits. The test
 * waits for PayTask's cancelled answer, shown as a toast, and then checks that the first order
 * held by the test server has type alipaysdk and money 1000.
 */
package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;

import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.PayActions;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Alipay bank-card recharge: the order request, then PayTask, whose unpaid answer the screen shows. */
public class AlipayBankCardActivityTest extends LotteryTestSupport {

	@Test
	public void ordersAndShowsTheUnpaidAnswer() throws Exception {
		signIn();
		AlipayBankCardActivity screen = RechargeActivityTest.open(AlipayBankCardActivity.class, null);
		Views.click(screen.getWindow().getDecorView(), "1000元");
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		// The toast is the last step of the flow, so by then the order request has already reached
		// the server.
		waitFor("PayTask's answer", () -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		assertEquals("alipaysdk", order.get("type"));
		assertEquals(1000, order.get("money"));
	}
}
