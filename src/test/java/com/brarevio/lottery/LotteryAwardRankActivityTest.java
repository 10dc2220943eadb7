package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brarevio.lottery.stub.Order;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 6: the winners' ranking: latest wins, yesterday's and the month's ranking, a win's order. */
public class LotteryAwardRankActivityTest extends P2Support {

	@Test
	public void latestWinsRankingsAndAWinsOrder() throws Exception {
		final Order won = drawn(server, seeded(), 120);
		final LotteryAwardRankActivity rank = Robolectric.buildActivity(LotteryAwardRankActivity.class).setup().get();
		waitFor("the latest wins", () -> visibleText(rank.rankViews[0]).contains("120"));

		((View) find(rank.tabView, "昨日").getParent()).performClick();
		waitFor("yesterday's ranking", () -> visibleText(rank.rankViews[1]).contains("120"));
		((View) find(rank.tabView, "月榜").getParent()).performClick();
		waitFor("the month's ranking", () -> visibleText(rank.rankViews[2]).contains("120"));

		((View) find(rank.tabView, "最新").getParent()).performClick();
		ListView list = (ListView) rank.rankViews[0].findViewById(R.id.listview);
		list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
		rank.findViewById(R.id.followButton).performClick();
		Intent order = shadowOf(rank).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
		assertEquals(won.id, order.getStringExtra("id"));
	}
}
