/*
 * Checks the Tenpay recharge screen end to end. Picking the 500 preset and submitting places a
 * tenpay order of 500 and finishes the screen. openStarted then opens the result screen it
 * started, so its Tenpay hotline hint can be checked.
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

/** Tenpay recharge: the order request, then the result screen with the Tenpay hint. */
public class TenpayWapActivityTest extends LotteryTestSupport {

	@Test
	public void ordersAndShowsTheTenpayResultScreen() throws Exception {
		signIn();
		final TenpayWapActivity screen = RechargeActivityTest.open(TenpayWapActivity.class, null);
		// The preset button sets the amount; no field is typed.
		Views.click(screen.getWindow().getDecorView(), "500元");
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		waitFor("the result screen", () -> screen.isFinishing());
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		assertEquals("tenpay", order.get("type"));
		assertEquals(500, order.get("money"));
		RechargeResultActivity result = openStarted(screen);
		assertTrue(visibleText(result.getWindow().getDecorView()).contains("财付通客服热线"));
	}
}
