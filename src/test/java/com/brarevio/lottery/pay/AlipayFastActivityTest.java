package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.MainActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.stub.PayActions;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Alipay quick recharge: the order request to the server, then the Alipay SDK's PayTask. */
public class AlipayFastActivityTest extends LotteryTestSupport {

	@Test
	public void ordersOnTheServerAndSaysTheUnpaidPaymentDidNotComplete() throws Exception {
		signIn();
		AlipayFastActivity screen = RechargeActivityTest.open(AlipayFastActivity.class, null);
		screen.findViewById(R.id.btn_tab1).performClick();
		assertEquals("500", ((EditText) screen.findViewById(R.id.edit_amount)).getText().toString());
		screen.findViewById(R.id.btn_submit).performClick();
		waitFor("PayTask's answer", () -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
		List<Map<String, Object>> orders = PayActions.allOrders(server.state());
		assertEquals(1, orders.size());
		assertEquals("alipaysdk", orders.get(0).get("type"));
		assertEquals(500, orders.get(0).get("money"));
		assertEquals(0, orders.get(0).get("status"));
	}

	@Test
	public void refusesAnAmountBelowThreeBeforeAnyRequest() throws Exception {
		signIn();
		AlipayFastActivity screen = RechargeActivityTest.open(AlipayFastActivity.class, null);
		((EditText) screen.findViewById(R.id.edit_amount)).setText("2");
		screen.findViewById(R.id.btn_submit).performClick();
		settle(300);
		assertEquals("充值金额必须大于3元", ShadowToast.getTextOfLatestToast());
		assertTrue(PayActions.allOrders(server.state()).isEmpty());
	}

	@Test
	public void aPaidAnswerReturnsToTheMainScreen() throws Exception {
		signIn();
		AlipayFastActivity screen = RechargeActivityTest.open(AlipayFastActivity.class, null);
		PayTask.setTestResultStatus("9000");
		try {
			screen.findViewById(R.id.btn_submit).performClick();
			waitFor("the main screen", () -> MainActivity.class.getName().equals(RechargeActivityTest.started(screen)));
		} finally {
			PayTask.setTestResultStatus(null);
		}
	}
}
