/*
 * Tests two sports result screens. LotteryOpenJcJzJlHistoryActivity lists results grouped by date,
 * ending at the endTime extra, and offers recent dates in a filter. LotteryOpenJcBdHistoryActivity
 * lists the results of an issue. Dates are built from the server's own clock with State.localDate,
 * so they match the seeded matches whatever the real date.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brarevio.lottery.stub.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** sports results by date (竞彩) and by issue (北单). */
public class LotteryOpenJcHistoryActivityTest extends P2Support {
	/**
	 * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000, kept long for arithmetic on epoch
	 * times.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	private LotteryOpenJcJzJlHistoryActivity openJc(String code, String endTime) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryOpenJcJzJlHistoryActivity.class);
		intent.putExtra("gamecode", code);
		intent.putExtra("gamename", "竞彩足球");
		intent.putExtra("endTime", endTime);
		return Robolectric.buildActivity(LotteryOpenJcJzJlHistoryActivity.class, intent).setup().get();
	}

	@Test
	public void footballResultsOfTheLastDaysByDate() throws Exception {
		// The draw hall passes the day of the game's last results; the seeded league played 5 and 6 days ago.
		final LotteryOpenJcJzJlHistoryActivity history = openJc("Sporttrey305", State.localDate(server.state().now() - 5 * DAY));
		waitFor("the results", () -> history.resultGroups.size() > 0);
		// There is one result group per date shown, so the two lists must stay the same length.
		assertEquals(history.dateList.size(), history.resultGroups.size());
		String text = visibleText(history.getWindow().getDecorView());
		assertTrue(text, text.contains(history.resultGroups.get(0).get(0).HomeTeamName));
	}

	@Test
	public void anUnreadableEndDateFallsBackToTodayAndADayIsPickedFromTheFilter() throws Exception {
		// The screen must read this end time as today. The filter then holds seven days starting
		// with today, and there are no results yet, since the seeded matches are five and six days
		// old.
		final LotteryOpenJcJzJlHistoryActivity history = openJc("Sporttrey305", "昨天");
		assertEquals(State.localDate(server.state().now()), history.recentDates.get(0));
		assertEquals(7, history.recentDates.size());
		settle(500);
		assertEquals(0, history.resultGroups.size());

		tap(history.findViewById(R.id.toggl_image));
		// Position 6 is the last of the seven dates, six days back, which holds one group of
		// results.
		tapRow((android.widget.ListView) history.findViewById(R.id.item_listview), 6);
		waitFor("the results of that day", () -> history.resultGroups.size() == 1);
		assertTrue(history.dateList.get(0).startsWith(history.recentDates.get(6)));
	}

	@Test
	public void beidanResultsOfTheCurrentIssue() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryOpenJcBdHistoryActivity.class);
		intent.putExtra("gamecode", "RQSPFu");
		intent.putExtra("gamename", "北单");
		final LotteryOpenJcBdHistoryActivity history = Robolectric.buildActivity(LotteryOpenJcBdHistoryActivity.class, intent)
				.setup().get();
		waitFor("the results", () -> history.groupItems.size() > 0);
		assertTrue(history.issues.size() >= 5);
		String text = visibleText(history.getWindow().getDecorView());
		assertTrue(text, text.contains(history.groupItems.get(0).get(0).GuestTeamName));
	}
}
