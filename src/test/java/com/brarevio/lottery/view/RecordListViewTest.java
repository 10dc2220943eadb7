/*
 * Opens each own-records screen with Robolectric after placing orders through the test server. For
 * each screen, it waits for the expected rows on a tab's page and taps a row. It then checks from
 * the next started intent that the right detail screen opened for that order's id. Empty tabs are
 * checked after a fixed settle, since waiting cannot tell "empty" from "not loaded yet".
 */
package com.brarevio.lottery.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.brarevio.lottery.BuyLotteryActivity;
import com.brarevio.lottery.BuyRecordListActivity;
import com.brarevio.lottery.HemaiDetailActivity;
import com.brarevio.lottery.HemaiRecordActivity;
import com.brarevio.lottery.OrderDetailActivity;
import com.brarevio.lottery.P2Support;
import com.brarevio.lottery.R;
import com.brarevio.lottery.ZhuiqiDetailActivity;
import com.brarevio.lottery.ZuiqiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** the own records screens: one game's orders, own bets, co-buys and chase plans, by status; a row opens its detail. */
public class RecordListViewTest extends P2Support {

	/**
	 * Each tab shows the flipper child at its own index; the tests rely on page i belonging to the
	 * i-th tab.
	 */
	private static View page(Activity activity, int flipper, int index) {
		return ((ViewFlipper) activity.findViewById(flipper)).getChildAt(index);
	}

	/**
	 * Robolectric hands each started intent out only once, so each call checks the next activity.
	 * Joining the class name and the id extra lets a single assertEquals check both.
	 */
	private static String opened(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return next.getComponent().getClassName() + " " + next.getStringExtra("id");
	}

	@Test
	public void oneGamesOrdersFromItsBuyScreen() throws Exception {
		signIn();
		String id = buySsq(1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyRecordListActivity.class);
		// gc picks the game whose orders the list shows; "ssq" matches the order bought above.
		intent.putExtra("gc", "ssq");
		BuyRecordListActivity records = Robolectric.buildActivity(BuyRecordListActivity.class, intent).setup().get();
		final RecordListViewForMainOrder list = (RecordListViewForMainOrder) ((FrameLayout) records.findViewById(R.id.container))
				.getChildAt(0);
		waitFor("the ssq order", () -> list.items.size() == 1);

		Intent other = new Intent(RuntimeEnvironment.getApplication(), BuyRecordListActivity.class);
		other.putExtra("gc", "3d");
		BuyRecordListActivity none = Robolectric.buildActivity(BuyRecordListActivity.class, other).setup().get();
		// A list that should stay empty cannot be waited for, so the test lets the load run for a
		// fixed time and then expects no rows.
		settle(500);
		assertEquals(0, ((RecordListViewForMainOrder) ((FrameLayout) none.findViewById(R.id.container)).getChildAt(0)).items.size());

		// Row index 1 is expected to open the single ssq order.
		tapRow(list.listView, 1);
		assertEquals(OrderDetailActivity.class.getName() + " " + id, opened(records));
	}

	@Test
	public void ownBetsAllWonAndNotWon() throws Exception {
		signIn();
		buySsq(1);
		String won = drawn(server, seeded(), 50).id;
		// With buySsq, these make three orders. The first drawn order is expected under 已中奖 and
		// the second under 未中奖.
		String lost = drawn(server, seeded(), 0).id;
		BuyLotteryActivity records = Robolectric.buildActivity(BuyLotteryActivity.class).setup().get();
		final RecordListView all = (RecordListView) page(records, R.id.viewFlipper, 0);
		waitFor("all own orders", () -> all.items.size() == 3);
		tap(records.findViewById(R.id.tabview), "已中奖");
		final RecordListView lotted = (RecordListView) page(records, R.id.viewFlipper, 1);
		waitFor("the won order", () -> lotted.items.size() == 1);
		tapRow(lotted.listView, 1);
		assertEquals(OrderDetailActivity.class.getName() + " " + won, opened(records));
		tap(records.findViewById(R.id.tabview), "未中奖"); // drawn without a prize
		final RecordListView unlotted = (RecordListView) page(records, R.id.viewFlipper, 2);
		waitFor("the lost order", () -> unlotted.items.size() == 1);
		tapRow(unlotted.listView, 1);
		assertEquals(OrderDetailActivity.class.getName() + " " + lost, opened(records));
	}

	@Test
	public void coBuysAndChasePlans() throws Exception {
		signIn();
		String coop = startCoop(20, 2, 0);
		// The test expects this order, not the co-buy, to be the one chase plan.
		String chase = buySsq(3);
		HemaiRecordActivity coops = Robolectric.buildActivity(HemaiRecordActivity.class).setup().get();
		final RecordListViewForHemai coopList = (RecordListViewForHemai) page(coops, R.id.viewFlipper1, 0);
		waitFor("the co-buy", () -> coopList.items.size() == 1);
		tapRow(coopList.listView, 1);
		assertEquals(HemaiDetailActivity.class.getName() + " " + coop, opened(coops));

		ZuiqiActivity chases = Robolectric.buildActivity(ZuiqiActivity.class).setup().get();
		final RecordListViewForZhuiqi chaseList = (RecordListViewForZhuiqi) page(chases, R.id.viewFlipper, 0);
		waitFor("the chase plan", () -> chaseList.items.size() == 1);
		tap(chases.findViewById(R.id.recordTabView), "自行停止");
		final RecordListViewForZhuiqi stopped = (RecordListViewForZhuiqi) page(chases, R.id.viewFlipper, 2);
		// The 自行停止 page must stay empty because no chase was stopped; it is checked after a fixed
		// wait for the same reason as an empty game list.
		settle(500);
		assertEquals(0, stopped.items.size());
		// The tab returns to 全部 so that the tapped row is on the shown page.
		tap(chases.findViewById(R.id.recordTabView), "全部");
		tapRow(chaseList.listView, 1);
		assertEquals(ZhuiqiDetailActivity.class.getName() + " " + chase, opened(chases));
	}
}
