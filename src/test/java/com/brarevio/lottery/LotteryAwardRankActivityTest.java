/*
 * Walks the three tabs of LotteryAwardRankActivity and opens a winning order from the latest list.
 * The test adds a won order of 77 timed one millisecond before the start of today in Games.ZONE,
 * and a drawn win of 120. Yesterday's tab must show only the 77, while the month's tab shows their
 * sum, 77 + 120 = 197.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brarevio.lottery.stub.Games;
import com.brarevio.lottery.stub.Order;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;

/** the winners' ranking: latest wins, yesterday's and the month's ranking, a win's order. */
public class LotteryAwardRankActivityTest extends P2Support {

	@Test
	public void latestWinsRankingsAndAWinsOrder() throws Exception {
		Order yesterday = new Order(server.state().newOrderId(), seeded(), "ssq", "双色球", ssqIssue(), "001-01-01", SSQ_NUMBERS, 1, 2, 1,
				LocalDate.now(Games.ZONE).atStartOfDay(Games.ZONE).toInstant().toEpochMilli() - 1); // yesterday's last moment
		yesterday.finished = true;
		yesterday.bonus = 77;
		yesterday.status = Order.WON;
		server.state().addOrder(yesterday);
		final Order won = drawn(server, seeded(), 120);
		final LotteryAwardRankActivity rank = Robolectric.buildActivity(LotteryAwardRankActivity.class).setup().get();
		// Each tab has its own view in rankViews: 0 for the latest wins, 1 for yesterday, 2 for
		// the month.
		waitFor("the latest wins", () -> visibleText(rank.rankViews[0]).contains("120"));

		tap(rank.tabView, "昨日");
		waitFor("yesterday's ranking", () -> visibleText(rank.rankViews[1]).contains("77")); // not today's 120
		tap(rank.tabView, "月榜");
		waitFor("the month's ranking", () -> visibleText(rank.rankViews[2]).contains("197"));

		tap(rank.tabView, "最新");
		final ListView list = (ListView) rank.rankViews[0].findViewById(R.id.listview);
		// A 480x800 offscreen canvas to draw frames into, since drawing the window is what moves
		// the sliding pages back to the first tab.
		final android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
		waitFor("the latest wins again", () -> { // the pages slide as frames are drawn
			rank.getWindow().getDecorView().draw(frame);
			return rank.findViewById(R.id.viewLayout).getScrollX() == 0;
		});
		// The first row after the list's headers is the newest win, whose id the order screen must
		// receive as the id extra.
		tapRow(list, list.getHeaderViewsCount());
		tap(rank.getWindow().getDecorView(), "查看订单");
		Intent order = shadowOf(rank).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
		assertEquals(won.id, order.getStringExtra("id"));
	}
}
