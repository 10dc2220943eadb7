package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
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
		screen.findViewById(R.id.btn_submit).performClick();
		assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
		assertTrue(PayActions.allOrders(server.state()).isEmpty());
		((RadioButton) ((RadioGroup) screen.findViewById(R.id.radio_banks)).getChildAt(1)).setChecked(true);
		screen.findViewById(R.id.btn_submit).performClick();
		waitFor("the result screen", () -> screen.isFinishing());
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		assertEquals("alipaywapfast", order.get("type"));
		assertEquals("建行", ((Map<?, ?>) order.get("params")).get("bank"));
		assertEquals(RechargeResultActivity.class.getName(), RechargeActivityTest.started(screen));
	}
}
