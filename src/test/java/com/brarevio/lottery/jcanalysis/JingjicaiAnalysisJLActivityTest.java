/*
 * Opens the basketball analysis screen, JingjicaiAnalysisJLActivity, on a seeded game and checks
 * its six tabs, the folding header, the remarks drawer, the coming-games table, overtime naming
 * and the follow button. open builds the intent with JingjicaiAnalysisActivityTest.analysis and
 * waits for "NBA" in the briefing, so each test starts with the header loaded. Tabs are switched
 * with Views.showTab, and their lists are counted or read through Views helpers. Some checks draw
 * views into an offscreen Canvas, either to advance animations or to record where text lands. One
 * test sends the server's play-by-play request to a custom reply and runs the app on a shifted
 * clock.
 */
package com.brarevio.lottery.jcanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.stub.Reply;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class JingjicaiAnalysisJLActivityTest extends LotteryTestSupport {

	/** 湖人 - 勇士, the first seeded basketball game, not started: tab 分析. */
	static JingjicaiAnalysisJLActivity open() throws Exception {
		// Schedule "4" is the not-started game with 勇士 as guest, opened on tab index 0.
		return open("4", "勇士", 0);
	}

	/**
	 * tabIndex picks the tab shown first, and 5 opens 实况 directly.
	 */
	static JingjicaiAnalysisJLActivity open(String scheduleId, String guest, int tabIndex) throws Exception {
		final JingjicaiAnalysisJLActivity a = Robolectric.buildActivity(JingjicaiAnalysisJLActivity.class,
				JingjicaiAnalysisActivityTest.analysis(JingjicaiAnalysisJLActivity.class, scheduleId, "湖人", guest, tabIndex)).setup().get();
		// Every screen returned here already shows its header, so callers only wait for their own
		// tab's data.
		waitFor("the briefing", () -> visibleText(a.getWindow().getDecorView()).contains("NBA"));
		return a;
	}

	static ListView list(android.view.View tab) {
		// Each data tab keeps its rows in a child with id listView.
		return (ListView) tab.findViewById(R.id.listView);
	}

	@Test
	public void showsTheGameAndEveryTab() throws Exception {
		final JingjicaiAnalysisJLActivity a = open();
		waitFor("the head-to-head", () -> visibleText(a.analysisTab1).contains("场交战"));
		assertTrue(visibleText(a.analysisTab1).contains("近6场比赛"));
		Views.showTab(a.tabView, "欧赔", a.analysisTab2);
		// Each tab loads when it is shown, so the row counts are polled: 4 for 欧赔, then 3 each for
		// 让分 and 大小分.
		waitFor("the odds", () -> Views.count(list(a.analysisTab2)) == 4);
		Views.showTab(a.tabView, "让分", a.analysisTab3);
		waitFor("the handicaps", () -> Views.count(list(a.analysisTab3)) == 3);
		Views.showTab(a.tabView, "大小分", a.analysisTab4);
		waitFor("the totals", () -> Views.count(list(a.analysisTab4)) == 3);
		Views.showTab(a.tabView, "积分", a.analysisTab5);
		waitFor("the standings", () -> visibleText(a.analysisTab5).contains("西部联盟"));
		String table = visibleText(a.analysisTab5);
		assertTrue(table, table.contains("湖人") && table.contains("东部联盟"));
		// Tapping "赛区排名" switches the standings from conferences to divisions, which the wait
		// detects as "太平洋".
		Views.click(a.analysisTab5, "赛区排名");
		waitFor("the divisions", () -> visibleText(a.analysisTab5).contains("太平洋"));
		Views.showTab(a.tabView, "实况", a.analysisTab6);
		final View players = a.analysisTab6.findViewById(R.id.first_team_players);
		waitFor("the box score", () -> {
			// reveal runs on every poll, before the text is read, because the player rows arrive
			// after the tab opens.
			reveal(players);
			return Views.shown(players).contains("勇士1号");
		});
	}

	@Test
	public void aFinishedGameShowsItsBoxScoreAndPlayByPlay() throws Exception {
		// The first game of the NBA's past round robin (热火 at 湖人), opened on 实况 as the live-score list does.
		final JingjicaiAnalysisJLActivity a = open("53000", "热火", 5);
		waitFor("the box score", () -> Views.shown(a.analysisTab6).contains("投篮(命中)"));
		final View players = a.analysisTab6.findViewById(R.id.first_team_players);
		reveal(players);
		assertTrue(Views.shown(players).contains("热火1号"));
		Views.click(a.analysisTab6, "直播");
		final ListView plays = (ListView) a.analysisTab6.findViewById(R.id.playing_lv);
		waitFor("the play-by-play", () -> Views.count(plays) > 0);
		// Each play names the scoring team, and the newest one's score is written guest first, as the header does.
		Pattern play = Pattern.compile("比分 (\\d+)-(\\d+) \\[(\\S+)\\] \\3\\d+号");
		// All five newest rows must match, and only row 0, the newest play, has its two scores
		// compared with the header's "a : b" text.
		for (int i = 4; i >= 0; i--) {
			String row = visibleText(Views.row(plays, i)).replace('\n', ' ');
			Matcher m = play.matcher(row);
			assertTrue(row, m.find());
			if (i == 0) {
				assertTrue(visibleText(a.getWindow().getDecorView()).contains(m.group(1) + " : " + m.group(2)));
			}
		}
	}

	@Test
	public void aSortWithoutStandingsKeepsTheScreen() throws Exception {
		final JingjicaiAnalysisJLActivity a = open();
		// Even with the server stopped before the 积分 tab loads, a sort tap must leave the tab's
		// "NBA积分榜" title on screen.
		server.stop();
		Views.showTab(a.tabView, "积分", a.analysisTab5);
		Views.click(a.analysisTab5, "主场");
		assertTrue(visibleText(a.analysisTab5).contains("NBA积分榜"));
	}

	@Test
	public void theRecentFormSectionFoldsUnderItsHeader() throws Exception {
		final JingjicaiAnalysisJLActivity a = open();
		waitFor("the form", () -> visibleText(a.analysisTab1).contains("近6场比赛"));
		Views.click(a.analysisTab1, "近期战绩");
		// The header "近期战绩" toggles the section: one tap hides "近6场比赛", and a second tap shows it
		// again.
		assertTrue(!visibleText(a.analysisTab1).contains("近6场比赛"));
		Views.click(a.analysisTab1, "近期战绩");
		assertTrue(visibleText(a.analysisTab1).contains("近6场比赛"));
	}

	@Test
	public void theScoreStaysWithTheNamesOnceTheHeaderFolds() throws Exception {
		final JingjicaiAnalysisJLActivity a = open();
		waitFor("the form", () -> visibleText(a.analysisTab1).contains("近期战绩"));
		// After the refresh view is pushed up, the host name sits above the tabs. Folding the form
		// section must then keep bottomInfoView level with the host name.
		Views.pushUp(a.pullRefreshView);
		assertTrue(Views.top(a.hostNameView) < Views.top(a.tabView));
		Views.click(a.analysisTab1, "近期战绩");
		assertEquals(Views.top(a.hostNameView), Views.top(a.bottomInfoView));
	}

	@Test
	public void theArrowOpensAndClosesTheRemarks() throws Exception {
		final JingjicaiAnalysisJLActivity a = open();
		final ListView remarks = a.listView;
		waitFor("the arrow", () -> seen(a.toggleButton));
		a.toggleButton.performClick();
		// The drawer opens through toggleButton and counts as filled once a row contains "湖人近".
		waitFor("the remarks", () -> seen(remarks) && Views.rows(remarks).contains("湖人近"));
		// A tap above the drawer slides it away; frames are drawn as the screen does.
		a.closeLayout.performClick();
		// The 480 by 800 bitmap canvas gives each poll a real frame to draw, so the close
		// animation advances until the list is no longer seen.
		final Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		waitFor("the closed drawer", () -> {
			a.getWindow().getDecorView().draw(frame);
			return !seen(remarks);
		});
	}

	@Test
	public void theComingGamesHeadTheHomeColumnAsHome() throws Exception {
		// A past game of 湖人 and 热火: each team's coming game is a seeded one, 湖人 at home to 勇士.
		final JingjicaiAnalysisJLActivity a = open("53000", "热火", 0);
		final LinearLayout coming = (LinearLayout) a.analysisTab1.findViewById(R.id.futureList);
		// One coming game per team gives two rows, and the first row is revealed before it is
		// drawn.
		waitFor("the coming games", () -> coming.getChildCount() == 2);
		reveal(coming);
		assertTrue(seen(coming.getChildAt(0)));
		// The table draws its texts itself, each centred in its column: the middle of each, the row's last.
		final Map<String, Integer> middles = new HashMap<String, Integer>();
		// The overridden drawText records x plus half the measured width, the horizontal middle of
		// each string. A text drawn twice keeps its last position.
		coming.getChildAt(0).draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				middles.put(text, Math.round(x + paint.measureText(text) / 2));
			}
		});
		// The home team's name must be centred in the same column as the 主队 heading, and the
		// guest's under 客队.
		assertEquals(middles.get("湖人"), middles.get("主队"));
		assertEquals(middles.get("勇士"), middles.get("客队"));
	}

	@Test
	public void aPlayInOvertimeNamesItsOvertimePeriod() throws Exception {
		final long[] later = { 0 };
		// later[0] is set next as an offset: the start time of matches.get(3) plus 20 minutes,
		// minus the current time, so the game counts as under way.
		restartOnAClock(later);
		// 湖人 - 勇士 under way, its newest scoring play in the first overtime (the stand-in's games end in regulation).
		later[0] = server.state().data.matches.get(3).time + 20 * 60000L - System.currentTimeMillis();
		final Map<String, Object> play = new HashMap<String, Object>();
		// With state 5 and time "03:25", the status must read "加时赛第1节 03:25".
		play.put("index", 1);
		play.put("state", 5);
		play.put("time", "03:25");
		play.put("homescore", 110);
		play.put("guestscore", 108);
		play.put("type", 1);
		play.put("detail", "湖人1号两分球命中");
		// Every LanQiuScheduleDetail data request now returns this single play as a one-element
		// list.
		server.on("data", "LanQiuScheduleDetail", request -> Reply.ok(Collections.singletonMap("list", Collections.singletonList(play))));
		final JingjicaiAnalysisJLActivity a = open("4", "勇士", 5);
		waitFor("the period", () -> a.statusView.getText().toString().contains("节"));
		assertEquals("加时赛第1节 03:25", a.statusView.getText().toString());
	}

	@Test
	public void followNeedsLogin() throws Exception {
		final JingjicaiAnalysisJLActivity a = open();
		// While signed out, the tap toasts the login prompt and starts LoginActivity. After signIn
		// the same tap follows the game, and dataLoaded turns true.
		a.findViewById(R.id.bettingView).performClick();
		assertEquals("你还没有登录 ，请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		signIn();
		a.findViewById(R.id.bettingView).performClick();
		waitFor("the follow", () -> "关注成功，赛事将通知".equals(ShadowToast.getTextOfLatestToast()));
		waitFor("the state", () -> a.dataLoaded);
	}
}
