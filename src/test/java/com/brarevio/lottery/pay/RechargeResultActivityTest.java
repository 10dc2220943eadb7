/*
 * Exercises the recharge result screen. order() places an order through the app's pay request and
 * returns the id the stub server gave it, and the tests open the result screen with that id and a
 * type in the intent. Tapping the progress button asks the server about the order. The tests mark
 * the order paid on the server between taps, check the hotline's dialer intent, and check the
 * toast for an order id the server does not know.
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
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The recharge result screen polls Recharge.action for the order until it is paid. */
public class RechargeResultActivityTest extends LotteryTestSupport {

	/**
	 * Returns the first recorded order's id, so it assumes no order existed before the call. The
	 * id is a string on the server side, while the screen's intent takes an int, hence the
	 * caller's parseInt.
	 */
	private String order(String type) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("type", type);
		param.put("money", "50");
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getPayUrl(), param);
		return (String) PayActions.allOrders(server.state()).get(0).get("id");
	}

	@Test
	public void pollsUntilTheOrderIsPaidThenShowsTheBalance() throws Exception {
		signIn();
		String id = order("dnapay2");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class)
				.putExtra("type", 1).putExtra("id", Integer.parseInt(id)).putExtra("mobile", MOBILE);
		final RechargeResultActivity screen = RechargeActivityTest.open(RechargeResultActivity.class, intent);
		// With type 1 and a mobile, the screen names that mobile in its voice-confirmation text.
		assertTrue(visibleText(screen.getWindow().getDecorView()).contains(MOBILE + "将收到银联（020）96585确认电话"));
		RechargeActivityTest.tap(screen.findViewById(R.id.progress_button));
		settle(500);
		// While the order is unpaid, the progress panel stays shown after a poll.
		assertTrue(seen(screen.findViewById(R.id.progress_panel)));
		// markPaid changes only the server state; the screen learns of it only on the next tap.
		PayActions.markPaid(server.state(), id);
		RechargeActivityTest.tap(screen.findViewById(R.id.progress_button));
		// The balance comes back from a later request, so the test waits until the shown balance
		// includes the 50 placed in order().
		waitFor("the balance", () -> visibleText(screen.getWindow().getDecorView()).contains("账户余额:1050.0"));
	}

	@Test
	public void theHotlineOpensTheDialerAndAPhoneWithoutOneKeepsTheScreen() throws Exception {
		signIn();
		RechargeResultActivity screen = RechargeActivityTest.open(RechargeResultActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class).putExtra("type", 0));
		Views.click(screen.getWindow().getDecorView(), "客服热线");
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400000000", dial.getDataString());
		// From here on, startActivity throws ActivityNotFoundException when no activity handles
		// the intent, as on a device without a dialer. The second tap must leave the screen open
		// with its continue button showing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Views.click(screen.getWindow().getDecorView(), "客服热线");
		assertTrue(!screen.isFinishing() && visibleText(screen.getWindow().getDecorView()).contains("继续充值"));
	}

	@Test
	public void anUnknownOrderIsToldByTheServer() throws Exception {
		signIn();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class)
				.putExtra("type", 1).putExtra("id", 99).putExtra("isfast", 1);
		RechargeResultActivity screen = RechargeActivityTest.open(RechargeResultActivity.class, intent);
		assertTrue(visibleText(screen.getWindow().getDecorView()).contains("中国银联核心安全交易系统正在为您充值"));
		RechargeActivityTest.tap(screen.findViewById(R.id.progress_button));
		// The toast text comes from the server's reply, so the test waits for it instead of
		// asserting at once.
		waitFor("the server's answer", () -> "充值订单不存在".equals(ShadowToast.getTextOfLatestToast()));
	}
}
