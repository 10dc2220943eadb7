/*
 * Drives the all-omission table through Robolectric, reaching it the way a buy screen does. open()
 * builds the game's buy activity from CbbApplication's game models, taps its change view, takes
 * the table activity that tap started, and waits until the table's list has filled. The row
 * helpers read text from rows scrolled into view, and balls() with tapBall() find and press the
 * visible number grid of the choose area. Each test then sorts, pages, expands, switches play or
 * searches. It checks the list, the latest toast, or the buy screen the table hands its choice
 * back to.
 */
package com.brarevio.lottery.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.model.GameModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The all-omission table as the buy screens open it (their change view), against the stand-in server. */
public class TrendChartsAllOmissionActivityTest extends LotteryTestSupport {

	/**
	 * The buy activity open() last built, kept so a test can read what the table handed back to it
	 * after the table finishes.
	 */
	private Activity buy;

	private ListView open(String gameCode) throws Exception {
		GameModel game = CbbApplication.gameModels.get(gameCode);
		// The game model's class is both the intent target and the activity Robolectric builds, so
		// every code in gameModels opens its own buy screen; asSubclass throws if that class is
		// not an Activity.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), game.cls).putExtra("gamecode", gameCode);
		buy = Robolectric.buildActivity(game.cls.asSubclass(Activity.class), intent).setup().get();
		waitFor("the buy screen", () -> seen(buy.findViewById(R.id.change_view)));
		TrendChartsActivityTest.tap(buy.findViewById(R.id.change_view));
		TrendChartsAllOmissionActivity table = openStarted(buy);
		final ListView list = (ListView) table.findViewById(R.id.trendchart_omission_listview);
		// With header or footer views, the list's adapter count includes them, so waiting for more
		// than two means data rows have arrived, not just the fixed views.
		waitFor("the omission rows", () -> list.getAdapter().getCount() > 2);
		return list;
	}

	/** The code of the row (1 = the first under the header), as the list scrolled to it shows it. */
	private static String code(ListView list, int row) {
		// Row 0 is the header, so row 1 is the first data row; trim drops the whitespace
		// visibleText adds around the shown text.
		return visibleText(rowOnScreen(list, row).findViewById(R.id.btn_code_toggle)).trim();
	}

	/** The current omission of the row (1 = the first under the header). */
	private static int current(ListView list, int row) {
		// parseInt throws if the cell shows anything but a plain integer, so a malformed value
		// fails at the read rather than in a later comparison.
		return Integer.parseInt(visibleText(rowOnScreen(list, row).findViewById(R.id.text_current_value)).trim());
	}

	/** The shown number grid of the choose area. */
	private static GridView balls(View root) {
		// Depth-first search; a view that is not seen ends its branch at once, so a grid inside a
		// hidden panel is never returned.
		if (!seen(root)) {
			return null;
		}
		if (root instanceof GridView) {
			return (GridView) root;
		}
		GridView found = null;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				GridView grid = balls(((ViewGroup) root).getChildAt(i));
				// If several visible grids exist, the last one met wins, because found is
				// overwritten by every non-null result.
				found = grid != null ? grid : found;
			}
		}
		return found;
	}

	private static void tapBall(View choose, int number) {
		GridView grid = balls(choose);
		// Ball numbers start at 1 and grid positions at 0, so ball 7 is position 6, passed as both
		// position and id; with no visible grid this throws a NullPointerException.
		grid.performItemClick(rowOnScreen(grid, number - 1), number - 1, number - 1);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void sortsPagesAndAddsTheChosenNumbersAsBets() throws Exception {
		final ListView list = open("107");
		TrendChartsAllOmissionActivity table = (TrendChartsAllOmissionActivity) list.getContext();
		// Twelve positions on the first page: header at 0, data rows 1 to 10, and the load-more
		// row at 11, as the later checks show; the next page brings it to 22, ten rows more.
		assertEquals(12, list.getAdapter().getCount());
		// The table opens sorted by current omission, largest first.
		assertTrue(current(list, 1) >= current(list, 2));
		TextView toggle = (TextView) rowOnScreen(list, 1).findViewById(R.id.btn_code_toggle);
		// The toggle's inner height, meaning total height minus top and bottom padding, must hold
		// at least one text line, so the digits are not clipped.
		assertTrue("digits whole", toggle.getHeight() - toggle.getTotalPaddingTop() - toggle.getTotalPaddingBottom() >= toggle.getLineHeight());
		TrendChartsActivityTest.tap(rowOnScreen(list, 2).findViewById(R.id.layout_list));
		View chart = rowOnScreen(list, 2).findViewById(R.id.recent_omission_view);
		// The chart is drawn into its own ARGB bitmap and every pixel is scanned for one exact
		// colour; createBitmap throws on a zero width or height, so this also needs the expanded
		// row to have been laid out.
		Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(drawn));
		int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
		drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
		assertTrue("the expanded row's recent omissions drawn", java.util.Arrays.stream(pixels).anyMatch(p -> p == 0xffed912d));
		// Tapping the current-omission heading reverses the sort, so the first row now holds the
		// smallest value.
		Views.click(table.getWindow().getDecorView(), "当前遗漏");
		waitFor("the ascending order", () -> current(list, 1) <= current(list, 2));
		// Position 11, the last of the twelve, is the load-more row rather than a data row.
		assertEquals("点击加载更多\n", visibleText(rowOnScreen(list, 11)));
		rowOnScreen(list, 11).performClick();
		waitFor("the next page", () -> list.getAdapter().getCount() == 22);
		// The first code is read before choosing, because the bet line writes the same numbers
		// with commas in place of spaces.
		String first = code(list, 1);
		TrendChartsActivityTest.tap(rowOnScreen(list, 1).findViewById(R.id.btn_code_toggle));
		TrendChartsActivityTest.tap(rowOnScreen(list, 2).findViewById(R.id.btn_code_toggle));
		TrendChartsActivityTest.tap(table.findViewById(R.id.submit_btn));
		// Gives the table time to finish and the buy screen time to add the two bets before
		// anything is read.
		settle(300);
		assertTrue(table.isFinishing());
		String shown = visibleText(buy.getWindow().getDecorView());
		// Each chosen row becomes a one-bet line of 2 yuan, and the buy screen's total counts both
		// bets.
		assertTrue(shown.contains(first.replace(" ", ",") + "\n任选3 共1注 2元"));
		assertTrue(shown.contains("2注1倍1期"));
	}

	/** The server has no rows for 快乐十分's 选三前组: the table empties, it keeps no rows of the play before. */
	@Test
	public void aPlayWithoutRowsShowsNoneOfThePlayBefore() throws Exception {
		final ListView list = open("klsf");
		TrendChartsAllOmissionActivity table = (TrendChartsAllOmissionActivity) list.getContext();
		// The toggle opens the play grid. Position 4 must read 选三前组 before it is clicked, so a
		// change in play order fails here rather than silently testing another play.
		TrendChartsActivityTest.tap(table.findViewById(R.id.top_view_toggle_layout));
		GridView plays = (GridView) table.findViewById(R.id.trendchart_playcode_grid);
		View play = rowOnScreen(plays, 4);
		assertEquals("选三前组", visibleText(play).trim());
		plays.performItemClick(play, 4, 4);
		// An empty play leaves only the header views in the count, so rows from the previous play
		// would keep this wait from ending.
		waitFor("the play's empty table", () -> list.getAdapter().getCount() == list.getHeaderViewsCount());
	}

	@Test
	public void searchAsksForTheNumberCountOfThePlayThenPinsTheMatch() throws Exception {
		final ListView list = open("107");
		TrendChartsAllOmissionActivity table = (TrendChartsAllOmissionActivity) list.getContext();
		View choose = table.findViewById(R.id.trendchart_omission_choose_view);
		View search = table.findViewById(R.id.trendchart_omission_submit_text);
		assertEquals("查遗漏\n", visibleText(search));
		// Balls 2 and 4 are two numbers, while this play needs three.
		tapBall(choose, 2);
		tapBall(choose, 4);
		TrendChartsActivityTest.tap(search);
		// Searching with too few numbers only toasts the required count and leaves the list
		// untouched.
		assertEquals("需选3个号码", ShadowToast.getTextOfLatestToast());
		tapBall(choose, 7);
		TrendChartsActivityTest.tap(search);
		// With 2, 4 and 7 chosen, the search puts that combination first, written zero-padded and
		// space-separated.
		waitFor("the match on top", () -> "02 04 07".equals(code(list, 1)));
	}
}
