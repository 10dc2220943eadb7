/*
 * Opens the trend charts from a buy screen's chart icon and checks what they draw and send back.
 * openChart builds the game's buy screen, taps info_icon and waits until the chart holds its
 * draws. The buy screen is kept in a field, so tests can check it after the chart finishes.
 * Picking balls in a tab and submitting closes the chart and leaves a bet on the buy screen. Some
 * tests first restart the server on a shifted clock.
 */
package com.brarevio.lottery.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ToggleButton;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The trend charts as the buy screens open them (the chart icon), against the stand-in server's draws. */
public class TrendChartsActivityTest extends LotteryTestSupport {

	/** Frames only as the app's clock moves: a buy screen's top-bar arrow animation restarts itself without end. */
	@Before
	public void framesFollowTheClock() {
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * Set by each openChart call and read after the chart closes; a second openChart replaces it.
	 */
	private Activity buy;

	private TrendChartsActivity openChart(String gameCode) throws Exception {
		GameModel game = CbbApplication.gameModels.get(gameCode);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), game.cls);
		intent.putExtra("gamecode", gameCode);
		buy = Robolectric.buildActivity(game.cls.asSubclass(Activity.class), intent).setup().get();
		// info_icon being on screen marks the buy screen as ready to tap.
		waitFor("the buy screen", () -> seen(buy.findViewById(R.id.info_icon)));
		tap(buy.findViewById(R.id.info_icon));
		final TrendChartsActivity chart = openStarted(buy);
		// Both lists are filled from the draws; while either is empty, the chart has not loaded
		// them yet.
		waitFor("the chart's draws", () -> !chart.omissionList.isEmpty() && !chart.issueLabels.isEmpty());
		return chart;
	}

	/** Taps the view as a finger would: its scroll views brought to it, it must be on screen. */
	static void tap(View view) {
		reveal(view);
		assertTrue("not on screen", seen(view));
		view.performClick();
	}

	private static void tab(TrendChartsActivity chart, int position) {
		GridView tabs = (GridView) chart.findViewById(R.id.trend_tab_grid);
		tabs.performItemClick(rowOnScreen(tabs, position), position, position);
	}

	private static ViewGroup ballRow(TrendChartsActivity chart) {
		return (ViewGroup) ((ViewGroup) chart.findViewById(R.id.trend_ball_layout)).getChildAt(0);
	}

	@Test
	public void drawsTheServersDrawsAndSendsPickedNumbersToTheBuyScreen() throws Exception {
		TrendChartsActivity chart = openChart("ssq");
		// The default period holds 50 draws; the settings test below changes it to 20.
		assertEquals(50, chart.omissionList.size());
		assertTrue("the chart is drawn", seen(chart.findViewById(R.id.trend_chart_view)));
		tab(chart, 1);
		for (int i = 0; i < 6; i++) {
			tap(ballRow(chart).getChildAt(i));
		}
		tab(chart, 2);
		tap(ballRow(chart).getChildAt(0));
		// Six reds plus one blue: the submit label counts seven picked balls.
		assertTrue(visibleText(chart.getWindow().getDecorView()).contains("完成(7)"));
		tap(chart.findViewById(R.id.submit_btn));
		settle(300);
		assertTrue(chart.isFinishing());
		// Seven balls make one 双色球 bet at 2元, which the buy screen shows.
		assertTrue(visibleText(buy.getWindow().getDecorView()).contains("共1注\n2元"));
	}

	/** Picks {row, column} balls on the tab, closes the chart and expects the buy screen to hold one bet. */
	private void picksOneBet(String gameCode, int tab, int[][] balls) throws Exception {
		TrendChartsActivity chart = openChart(gameCode);
		tab(chart, tab);
		ViewGroup rows = (ViewGroup) chart.findViewById(R.id.trend_ball_layout);
		for (int[] ball : balls) {
			// ball[0] picks the row and ball[1] the ball within it.
			tap(((ViewGroup) rows.getChildAt(ball[0])).getChildAt(ball[1]));
		}
		tap(chart.findViewById(R.id.submit_btn));
		settle(300);
		assertTrue(gameCode, visibleText(buy.getWindow().getDecorView()).contains("共1注"));
	}

	@Test
	public void threeDPicksOneDigitPerPosition() throws Exception {
		picksOneBet("3d", 1, new int[][] {{0, 1}, {1, 2}, {2, 3}});
	}

	@Test
	public void elevenFromFivePicksTheNumbersOfItsPlay() throws Exception {
		picksOneBet("107", 0, new int[][] {{0, 0}, {0, 1}, {0, 2}});
	}

	@Test
	public void shiShiCaiPicksTheDigitsOfItsPlay() throws Exception {
		picksOneBet("006", 0, new int[][] {{0, 1}, {0, 2}, {0, 3}});
	}

	@Test
	public void happyTenPicksTheNumbersOfItsPlay() throws Exception {
		picksOneBet("klsf", 0, new int[][] {{0, 0}, {0, 1}, {0, 2}, {0, 3}, {0, 4}});
	}

	/** 前区 shows the ball rows the first tab hides: the newest draw stands above them, as on the first tab. */
	@Test
	public void theNewestDrawStaysAboveTheBallRowsAfterATabSwitch() throws Exception {
		TrendChartsActivity chart = openChart("ChaoJiDaLeTou");
		tab(chart, 1);
		settle(500);
		screenshot(chart, System.getProperty("buildDir", "target") + "/chart-front.png"); // drawn as a user sees it
		int newest = chart.issueLabels.size() - 1;
		// Any rows after the newest draw are skipped: the scan walks back to the last label ending
		// in 新.
		while (!chart.issueLabels.get(newest).endsWith("新")) {
			newest--;
		}
		// This is the bottom edge of the newest row, relative to the scrolled viewport. For
		// example, newest index 49, rowHeight 40 and scrollY 1700 give 50×40 − 1700 = 300, which
		// must lie within (0, height].
		int bottom = (newest + 1) * chart.rowHeight - chart.contentScroll.getScrollY();
		assertTrue("newest draw's bottom " + bottom, bottom > 0 && bottom <= chart.contentScroll.getHeight());
	}

	@Test
	public void theSettingsDialogSavesThePeriodForTheNextChart() throws Exception {
		TrendChartsActivity chart = openChart("ChaoJiDaLeTou");
		tap(chart.findViewById(R.id.trend_setting_btn));
		final android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		waitFor("the settings", () -> seen(dialog.findViewById(R.id.change_settings_btn)));
		tap(dialog.findViewById(R.id.change_settings_btn));
		tap(dialog.findViewById(R.id.last_20));
		tap(dialog.findViewById(R.id.hide));
		assertTrue(((ToggleButton) dialog.findViewById(R.id.last_20)).isChecked());
		tap(dialog.findViewById(R.id.chart_save_btn));
		// The period and the line toggle are stored where the next chart reads them, and the open
		// chart's chartPeriod is set as well.
		assertEquals(20, AppUtils.getChartPeriod(chart));
		assertTrue(!AppUtils.isChartShowLine(chart));
		assertEquals(20, chart.chartPeriod);
		chart.finish();
		// A fresh chart reads the saved period and loads 20 draws.
		assertEquals(20, openChart("ChaoJiDaLeTou").omissionList.size());
	}

	/** At night, after the day's last draw, the newest draw is the chart's last row: no 开奖中 row for an issue "…00". */
	@Test
	public void noOpeningRowAtNightBeforeTheFirstIssue() throws Exception {
		// 23:30 tomorrow is after each game's last draw of the day.
		serverAt(LocalTime.of(23, 30));
		for (String gameCode : new String[] { "107", "k3", "poker3" }) {
			TrendChartsActivity chart = openChart(gameCode);
			String last = chart.issueLabels.get(chart.issueLabels.size() - 1);
			// The last row must be a drawn issue marked 新, not an opening row.
			assertTrue(gameCode + ": " + last, last.endsWith("新"));
		}
	}

	/** Restarts the stand-in server with its clock at that Beijing time of tomorrow. */
	private void serverAt(LocalTime time) throws Exception {
		// An offset: tomorrow's date at that time in Asia/Shanghai, minus now, in milliseconds.
		final long at = ZonedDateTime.of(LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1), time,
				ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli() - System.currentTimeMillis();
		restartOnAClock(new long[] { at });
	}
}
