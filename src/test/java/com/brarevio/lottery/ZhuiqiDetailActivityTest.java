/*
 * Opens ZhuiqiDetailActivity with the "id" and "isUnpay" extras for a chase plan. buySsq returns
 * the id of a 双色球 plan over the given number of issues, and unpaid adds an unpaid plan on the
 * server. The tests check four things: the issue rows and the detail of the first issue; paying an
 * unpaid plan, which leaves the seeded balance at 994 and the order RUNNING; and refusing to
 * delete a plan whose issues are not yet drawn.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brarevio.lottery.stub.Order;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** a chase plan's issues bought and to come, one issue's detail, paying an unpaid plan, stopping. */
public class ZhuiqiDetailActivityTest extends P2Support {

	private ZhuiqiDetailActivity open(String id, boolean unpaid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuiqiDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("isUnpay", unpaid);
		return Robolectric.buildActivity(ZhuiqiDetailActivity.class, intent).setup().get();
	}

	@Test
	public void listsTheIssuesAndOpensOneIssuesDetail() throws Exception {
		signIn();
		final ZhuiqiDetailActivity chase = open(buySsq(3), false);
		// itemList fills asynchronously; its size equals the number of issues in the plan.
		waitFor("the issues", () -> chase.itemList.size() == 3);
		final String first = chase.itemList.get(0).issue;
		String text = visibleText(chase.getWindow().getDecorView());
		assertTrue(text, text.contains("双色球") && text.contains(first));

		// The row is taken from the screen so that the click passes a real view along with its
		// position.
		chase.listView.performItemClick(rowOnScreen(chase.listView, 0), 0, 0);
		final OrderDetail4ZhuiqiActivity issue = openStarted(chase);
		waitFor("the issue's order", () -> visibleText(issue.getWindow().getDecorView()).contains(first));
		assertTrue(visibleText(issue.getWindow().getDecorView()).contains(SSQ_NUMBERS)); // its numbers
	}

	@Test
	public void paysAnUnpaidPlan() throws Exception {
		signIn();
		Order order = unpaid(server, 3);
		final ZhuiqiDetailActivity chase = open(order.id, true);
		waitFor("the plan", () -> chase.itemList.size() == 3);
		// An unpaid plan has bought no issue, so no row is waiting for a draw.
		assertFalse(visibleText(chase.getWindow().getDecorView()).contains("等待开奖")); // no issue bought yet
		tap(chase.getWindow().getDecorView(), "立即支付");
		answerDialog("确定");
		waitToast("支付成功");
		// seeded() reads the balance the server holds after it has taken the payment.
		assertEquals(994.0, seeded().money, 0.001);
		assertEquals(Order.RUNNING, order.status);
	}

	@Test
	public void aRunningPlanCannotBeStopped() throws Exception {
		signIn();
		final ZhuiqiDetailActivity chase = open(buySsq(2), false);
		waitFor("the plan", () -> chase.itemList.size() == 2);
		tap(chase.getWindow().getDecorView(), "删除");
		// A plan still waiting for draws is refused with 尚未开奖 rather than deleted.
		waitToast("尚未开奖");
	}
}
