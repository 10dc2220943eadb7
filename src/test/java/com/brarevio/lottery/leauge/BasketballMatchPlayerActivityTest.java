/*
 * Opens the league player-ranking screen directly with int "type" and "sclassId" extras and checks
 * a filled ranking and an empty one. The first test reads the list's rows through Views and checks
 * that the values in the last column never rise from one row to the next. The second waits for the
 * empty view to appear, then checks that the list holds no rows while the screen's title text is
 * still shown.
 */
package com.brarevio.lottery.leauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BasketballMatchPlayerActivityTest extends LotteryTestSupport {

	@Test
	public void ranksTheLeaguesPlayersForTheType() throws Exception {
		// As a group of the league's player data opens it (type 1 = 助攻).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasketballMatchPlayerActivity.class)
				.putExtra("type", 1).putExtra("sclassId", 1);
		final BasketballMatchPlayerActivity a = Robolectric.buildActivity(BasketballMatchPlayerActivity.class, intent).setup().get();
		final ListView list = (ListView) a.findViewById(2131165222);
		waitFor("the ranking", () -> Views.count(list) > 0);
		String shown = Views.shown(a.getWindow().getDecorView());
		// Views.shown walks the window from the top, so the back button's "返回" comes before any
		// other text.
		assertTrue(shown, shown.contains("助攻榜") && shown.startsWith("返回"));
		String rows = Views.rows(list);
		assertTrue(rows, rows.startsWith("1 ") && rows.contains("号"));
		// Ranked: each value is no more than the one above it.
		double last = Double.MAX_VALUE;
		for (String row : rows.split("\n")) {
			// Each row is one line with its cells joined by single spaces, so the last cell is the
			// ranked value, as in "... 8.5" giving 8.5.
			String[] cells = row.trim().split(" ");
			double value = Double.parseDouble(cells[cells.length - 1]);
			assertTrue(rows, value <= last);
			last = value;
		}
	}

	@Test
	public void aLeagueWithoutPlayersShowsTheEmptyText() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasketballMatchPlayerActivity.class)
				.putExtra("type", 0).putExtra("sclassId", 2);
		final BasketballMatchPlayerActivity a = Robolectric.buildActivity(BasketballMatchPlayerActivity.class, intent).setup().get();
		final android.view.View empty = a.findViewById(2131165223);
		// A league with no players never gets rows, so the test waits for the empty view to turn
		// VISIBLE instead.
		waitFor("the empty text", () -> empty.getVisibility() == android.view.View.VISIBLE);
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("得分榜"));
		assertEquals(0, Views.count((ListView) a.findViewById(2131165222)));
	}
}
