/*
 * Drives the co-buy hall against the test server. Two starters each open one plan, and the second
 * starter is given a won order. The test then checks which plan leads under each sort tab, that
 * the star list holds both starters, and that tapping a row opens that plan's detail with its id.
 */
package com.brarevio.lottery.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.HemaiDetailActivity;
import com.brarevio.lottery.P2Support;
import com.brarevio.lottery.stub.Account;

import org.junit.Test;
import org.robolectric.Robolectric;

/** the co-buy hall's plans sorted by progress, by the starter's record and by amount; the star list. */
public class HemaiListNewViewTest extends P2Support {

	@Test
	public void plansSortedByProgressRecordAndAmountAndTheStars() throws Exception {
		signIn();
		// This is the plan the test expects first when sorted by amount.
		String big = startCoop(40, 4, 0);
		// A second starter, with a won order behind him, whose plan is nearly full.
		Account other = server.state().register("13900000001", "123456");
		other.nickname = "高手";
		other.money = 100;
		// The token is swapped so that startCoop runs as the second account. It is restored
		// afterwards, so later calls act as the first user again.
		String own = CbbApplication.token;
		CbbApplication.token = server.state().signIn(other);
		String full = startCoop(10, 9, 0);
		CbbApplication.token = own;
		// This adds the won order that the 按战绩 sort is expected to rank the second starter by.
		drawn(server, other, 500);

		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		final HemaiListNewView hall = new HemaiListNewView(host);
		host.setContentView(hall);
		hall.refreshIfExpired();
		// Each list fills asynchronously, so the test waits for its expected size before reading
		// the order.
		waitFor("the plans by progress", () -> hall.progressStat.hemaiItems.size() == 2);
		assertEquals(full, hall.progressStat.hemaiItems.get(0).id);
		waitFor("the plans shown", () -> visibleText(hall.progressStat).contains("双色球"));

		tap(hall, "按战绩");
		waitFor("the plans by record", () -> hall.levelStat.hemaiItems.size() == 2);
		assertEquals(full, hall.levelStat.hemaiItems.get(0).id);
		tap(hall, "按金额");
		waitFor("the plans by amount", () -> hall.moneyStat.hemaiItems.size() == 2);
		assertEquals(big, hall.moneyStat.hemaiItems.get(0).id);
		tap(hall, "红人榜");
		waitFor("the stars", () -> hall.rankStat.memberItems.size() == 2);

		tap(hall, "按进度");
		MyListView list = hall.progressStat.listView;
		// Row index 1 is expected to open full, the plan that leads in progress order.
		tapRow(list, 1);
		Intent detail = shadowOf(host).getNextStartedActivity();
		assertEquals(HemaiDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(full, detail.getStringExtra("id"));
	}
}
