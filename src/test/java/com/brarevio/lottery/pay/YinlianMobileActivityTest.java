/*
 * Checks the UnionPay mobile screen: an amount of 1 is refused by toast, and 20 places a unionpay
 * order, after which the screen starts the account details screen.
 */
package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.PayActions;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** UnionPay mobile: the order request, then the account details (no payment plug-in is started). */
public class YinlianMobileActivityTest extends LotteryTestSupport {

	@Test
	public void ordersAndOpensTheAccountDetails() throws Exception {
		signIn();
		final YinlianMobileActivity screen = RechargeActivityTest.open(YinlianMobileActivity.class, null);
		RechargeActivityTest.type(screen.findViewById(R.id.et_amount), "1");
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		assertEquals("充值金额必须大于3元", ShadowToast.getTextOfLatestToast());
		RechargeActivityTest.type(screen.findViewById(R.id.et_amount), "20");
		Views.click(screen.getWindow().getDecorView(), "立即充值");
		// The && keeps started(), which takes the intent off the queue, from being called until
		// the order exists, so the intent is not consumed by an early poll.
		waitFor("the account details", () -> !PayActions.allOrders(server.state()).isEmpty()
				&& AccountDeatilActivity.class.getName().equals(RechargeActivityTest.started(screen)));
		assertEquals("unionpay", PayActions.allOrders(server.state()).get(0).get("type"));
	}
}
