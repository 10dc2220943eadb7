/*
 * Exercises the league detail screen for a football league, a basketball league, a league without
 * data and a server that cannot be reached. open builds the activity with the same extras a
 * library cell sends. Tests move between tabs with Views.showTab and wait for text from the test
 * server. The basketball schedule is driven through its month and day MySpinnerButtons by pick,
 * which opens the spinner's popup and clicks a row. firstList and clickFirstClickable find the
 * list inside a tab and the tappable part of a row.
 */
package com.brarevio.lottery.leauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisActivity;
import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisJLActivity;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.view.MySpinnerButton;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.regex.Pattern;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LeagueMatchDetailActivityTest extends LotteryTestSupport {
	/** As a cell of the data library opens it. */
	static LeagueMatchDetailActivity open(String sclassId, String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeagueMatchDetailActivity.class)
				.putExtra("leagueMatchName", name).putExtra("sclassId", sclassId);
		// setup() creates, starts and resumes the activity, so its views and tabs exist before the
		// test reads them.
		return Robolectric.buildActivity(LeagueMatchDetailActivity.class, intent).setup().get();
	}

	@Test
	public void footballStandingsScheduleAndScorers() throws Exception {
		final LeagueMatchDetailActivity a = open("36", "英超");
		waitFor("the standings", () -> Views.shown(a.pointsTab).contains("切尔西"));
		assertTrue(Views.shown(a.pointsTab).contains("英超积分榜"));
		Views.showTab(a.tabView, "赛程", a.scheduleTab);
		waitFor("the schedule", () -> Views.shown(a.scheduleTab).contains("阿森纳"));
		String schedule = Views.shown(a.scheduleTab);
		assertTrue(schedule, schedule.contains("阿森纳 VS") && schedule.contains("轮"));
		// A schedule row opens the match analysis.
		clickFirstClickable(Views.row(firstList(a.scheduleTab), 0));
		assertEquals(JingjicaiAnalysisActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		Views.showTab(a.tabView, "射手榜", a.rankingTab);
		waitFor("the scorers", () -> Views.shown(a.rankingTab).startsWith("1 "));
		// selectedTab counts from 0, so the third tab, 射手榜, is 2.
		assertEquals(2, a.selectedTab);
	}

	@Test
	public void theFormatNoteFoldsUnderItsHeader() throws Exception {
		final LeagueMatchDetailActivity a = open("36", "英超");
		// The note must be shown before the first click hides it. The second click shows it again.
		waitFor("the format note", () -> visibleText(a.pointsTab).contains("双循环"));
		Views.click(a.pointsTab, "赛制说明");
		assertTrue(!visibleText(a.pointsTab).contains("双循环"));
		Views.click(a.pointsTab, "赛制说明");
		assertTrue(visibleText(a.pointsTab).contains("双循环"));
	}

	@Test
	public void basketballStandingsScheduleByDayAndPlayers() throws Exception {
		final LeagueMatchDetailActivity a = open("1", "NBA");
		waitFor("the standings", () -> Views.shown(a.basketballPointsTab).contains("西部联盟"));
		Views.showTab(a.tabView, "赛程", a.basketballScheduleTab);
		// The server has no game today, so the schedule for today shows "暂无数据".
		waitFor("today's schedule", () -> Views.shown(a.basketballScheduleTab).contains("暂无数据"));

		// Tomorrow (Beijing) has 湖人 - 勇士.
		LocalDate tomorrow = LocalDate.ofInstant(Instant.now(), ZoneId.of("Asia/Shanghai")).plusDays(1);
		// If tomorrow is the 1st, it lies in the next month, so the month spinner moves on first:
		// today the 31st gives month index + 1 and then day index 0.
		if (tomorrow.getDayOfMonth() == 1) {
			pick(a.basketballScheduleTab.monthSpinner, a.basketballScheduleTab.monthIndex + 1);
		}
		// Day items start at index 0, so day 15 is index 14.
		pick(a.basketballScheduleTab.daySpinner, tomorrow.getDayOfMonth() - 1);
		waitFor("tomorrow's games", () -> Views.shown(a.basketballScheduleTab).contains("湖人"));
		// The guest stands left of the guest-first score, the home team right of it.
		String games = Views.shown(a.basketballScheduleTab);
		// "." does not match a newline, so 勇士, the 0:0 score and 湖人 must all share one row.
		assertTrue(games, Pattern.compile("勇士 0:0 .*湖人").matcher(games).find());
		assertTrue(a.basketballScheduleTab.daySpinner.getText().toString().equals(tomorrow.getDayOfMonth() + "日"));

		// A group of the player data opens its full ranking.
		Views.showTab(a.tabView, "数据", a.basketballDataTab);
		waitFor("the players", () -> Views.shown(a.basketballDataTab).contains("得分榜"));
		ListView players = firstList(a.basketballDataTab);
		// If no row starts with "助攻榜", nothing is clicked, and the intent read below is null.
		for (int i = 0; i < Views.count(players); i++) {
			View row = Views.row(players, i);
			if (visibleText(row).startsWith("助攻榜")) {
				clickFirstClickable(row);
				break;
			}
		}
		Intent ranking = shadowOf(a).getNextStartedActivity();
		assertEquals(BasketballMatchPlayerActivity.class.getName(), ranking.getComponent().getClassName());
		// The ranking screen takes sclassId as an int, here 1, although this screen received the
		// String "1".
		assertEquals(1, ranking.getIntExtra("sclassId", 0));
	}

	@Test
	public void aShorterMonthKeepsThePickedDayInsideIt() throws Exception {
		final LeagueMatchDetailActivity a = open("1", "NBA");
		final BasketballMatchTab2 tab = a.basketballScheduleTab;
		waitFor("the tabs", () -> Views.find(a.tabView, "赛程") != null);
		Views.showTab(a.tabView, "赛程", tab);
		waitFor("today's schedule", () -> Views.shown(tab).contains("暂无数据"));
		// The number of days in the current month. The loop takes the first month that has fewer.
		int days = tab.dayLists.get(tab.monthIndex).size();
		int shorter = -1;
		for (int m = 0; m < tab.monthLabels.size() && shorter < 0; m++) {
			if (tab.dayLists.get(m).size() < days) {
				shorter = m;
			}
		}
		// When every listed month has as many days as this one, the test is skipped rather than
		// failed.
		Assume.assumeTrue("no month shorter than this one", shorter >= 0);
		// Picks the last day: with 31 days, index 30 shows "31日".
		pick(tab.daySpinner, days - 1);
		assertEquals(days + "日", tab.daySpinner.getText().toString());
		pick(tab.monthSpinner, shorter);
		assertEquals(tab.monthLabels.get(shorter), tab.monthSpinner.getText().toString());
		// After switching to a 30-day month, the picked day is held to "30日", the last day of that
		// month.
		assertEquals(tab.dayLists.get(shorter).size() + "日", tab.daySpinner.getText().toString());
	}

	@Test
	public void aLeagueWithoutDataShowsEmptyPages() throws Exception {
		// 意甲 is in the data library, but the server has no games of it.
		final LeagueMatchDetailActivity a = open("34", "意甲");
		waitFor("the empty standings", () -> visibleText(a.pointsTab).contains("暂无数据"));
		Views.showTab(a.tabView, "赛程", a.scheduleTab);
		waitFor("the empty schedule", () -> visibleText(a.scheduleTab).contains("暂无数据"));
		assertEquals(0, Views.count(firstList(a.scheduleTab)));
		Views.showTab(a.tabView, "射手榜", a.rankingTab);
		waitFor("no scorers", () -> visibleText(a.rankingTab).contains("暂无数据"));
	}

	@Test
	public void aSortTabWithoutStandingsKeepsTheScreen() throws Exception {
		// With the server stopped before the screen opens, every load fails, and the test waits
		// for the network toast.
		server.stop();
		final LeagueMatchDetailActivity a = open("1", "NBA");
		waitToast("网络");
		// A sort tab clicked with no standings loaded must leave the header text on screen.
		Views.click(a.basketballPointsTab, "主场");
		assertTrue(visibleText(a.basketballPointsTab).contains("NBA积分榜"));
	}

	/** Opens the spinner's list and picks the item, as a finger does. */
	private static void pick(MySpinnerButton spinner, int index) throws Exception {
		spinner.performClick();
		// The newest popup window is the spinner's list that performClick has just opened.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		final ListView list = firstList(popup.getContentView());
		waitFor("the spinner's list", () -> seen(list));
		// The index serves as both position and id, and the row view comes from Views.row, so
		// header rows are skipped.
		list.performItemClick(Views.row(list, index), index, index);
		settle(200);
	}

	/**
	 * Depth-first: returns the first ListView at or under the view, or null when there is none.
	 */
	private static ListView firstList(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = firstList(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Unlike Views.click, this goes by attached click listeners rather than isClickable, and it
	 * returns performClick's result so the search stops at the first click.
	 */
	private static boolean clickFirstClickable(View view) {
		if (view.hasOnClickListeners()) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}
}
