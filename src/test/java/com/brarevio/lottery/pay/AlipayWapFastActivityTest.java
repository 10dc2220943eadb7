/*
 * Submitting without a bank gives the "请选择银行" toast and creates no order. After 建行 is chosen, the
 * order records type alipaywapfast with the bank in its params, and the screen finishes into
 * RechargeResultActivity.
 */
package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.PayActions;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Alipay web-bank recharge: a bank must be chosen; the order then carries it. */
public class AlipayWapFastActivityTest extends LotteryTestSupport {

	@Test
	public void ordersWithTheChosenBank() throws Exception {
		signIn();
		final AlipayWapFastActivity screen = RechargeActivityTest.open(AlipayWapFastActivity.class, null);
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
		// This is checked before any bank is chosen, so the refusal happens on the screen with no
		// request sent.
		assertTrue(PayActions.allOrders(server.state()).isEmpty());
		Views.click(screen.getWindow().getDecorView(), "建行");
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		waitFor("the result screen", () -> screen.isFinishing());
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		assertEquals("alipaywapfast", order.get("type"));
		assertEquals("建行", ((Map<?, ?>) order.get("params")).get("bank"));
		assertEquals(RechargeResultActivity.class.getName(), RechargeActivityTest.started(screen));
	}
}
