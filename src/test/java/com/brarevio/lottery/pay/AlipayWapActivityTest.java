/*
 * Types 30, submits and waits for the recharge screen to finish after it has ordered on the test
 * server. The started RechargeResultActivity is then built, and it must fire an ACTION_VIEW intent
 * for a payment page whose URL ends with the new order's id. Its screen must also show the Alipay
 * hotline hint.
 */
package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.PayActions;

import java.util.Map;

import org.junit.Test;

/** Alipay web recharge: the order request, then the result screen that opens the payment page. */
public class AlipayWapActivityTest extends LotteryTestSupport {

	@Test
	public void ordersOnTheServerAndOpensThePaymentPageWithTheAlipayHint() throws Exception {
		signIn();
		final AlipayWapActivity screen = RechargeActivityTest.open(AlipayWapActivity.class, null);
		RechargeActivityTest.type(screen.findViewById(R.id.edit_amount), "30");
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		// The screen finishing is the sign that the order has been answered and the result screen
		// started.
		waitFor("the result screen", () -> screen.isFinishing());
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		assertEquals("alipaywap", order.get("type"));
		assertEquals(30, order.get("money"));
		RechargeResultActivity result = openStarted(screen);
		Intent page = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// Taking the id from the server's order ties the page URL to the order just made.
		assertTrue(page.getDataString().endsWith("pay/alipaywap?order=" + order.get("id")));
		assertTrue(visibleText(result.getWindow().getDecorView()).contains("支付宝客服热线：95188"));
	}
}
