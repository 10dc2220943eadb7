/*
 * Tests the football analysis screen. analysis() builds the extras a live-score row passes, and
 * open() starts the screen for scheduleId 1 on the first tab, waiting until the briefing has
 * loaded. The tests walk every tab and the analysis sub-sections, then check header folding, the
 * standings note, a finished match, pull-to-refresh, following and the head-to-head filter.
 * table() finds the drawn standings view, so a test can tell a rebuilt table from the old one.
 */
package com.brarevio.lottery.jcanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.JcListItemNewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JingjicaiAnalysisActivityTest extends LotteryTestSupport {

	/** The extras a live-score row passes (view/MatchItemClickListener). */
	static Intent analysis(Class<?> cls, String scheduleId, String host, String guest, int tabIndex) {
		// The serialized model carries only the names and a fixed match time; scheduleId picks the
		// server's data and tabIndex the tab the screen opens on.
		JcListItemNewModel game = new JcListItemNewModel();
		game.host = host;
		game.guest = guest;
		game.matchTime = "2026-12-16 20:00:00";
		Bundle bundle = new Bundle();
		bundle.putString("scheduleId", scheduleId);
		bundle.putString("title", "赛事分析");
		bundle.putSerializable("gameModel", game);
		bundle.putInt("tabIndex", tabIndex);
		return new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(bundle);
	}

	/** 阿森纳 - 切尔西, the first seeded match. */
	static JingjicaiAnalysisActivity open() throws Exception {
		final JingjicaiAnalysisActivity a = Robolectric.buildActivity(JingjicaiAnalysisActivity.class,
				analysis(JingjicaiAnalysisActivity.class, "1", "阿森纳", "切尔西", 0)).setup().get();
		// The head-to-head count in the briefing appears only once the server's analysis has
		// arrived.
		waitFor("the briefing", () -> visibleText(a.tabSel1).contains("场交战"));
		return a;
	}

	@Test
	public void showsTheMatchAndEveryTab() throws Exception {
		final JingjicaiAnalysisActivity a = open();
		String header = visibleText(a.getWindow().getDecorView());
		assertTrue(header, header.contains("阿森纳") && header.contains("切尔西") && header.contains("英超") && header.contains("VS"));
		// At rest the header is shown in full, not faded away.
		assertNull(a.findViewById(R.id.header_container).getAnimation());
		assertTrue(visibleText(a.tabSel1).contains("近2场交战"));
		// The guest's form stands under the home team's: a finger scrolls the page up to it.
		final View guestForm = a.tabSel1.findViewById(R.id.guestHistoryText);
		waitFor("both teams' form", () -> visibleText(a.tabSel1).contains("近6场比赛") && guestForm.getVisibility() == View.VISIBLE);
		// The guest's form sits below the home team's, so the scroll view is moved by 300 before
		// its text is read.
		a.tabSel1.findViewById(R.id.analysisOneScrollView).scrollBy(0, 300);
		assertTrue(visibleText(guestForm).contains("近6场比赛"));

		Views.showTab(a.tabView, "欧赔", a.tabSel2);
		waitFor("the odds", () -> Views.count(a.tabSel2.listView) > 0);
		String odds = Views.rows(a.tabSel2.listView);
		assertTrue(odds, odds.startsWith("平均值") && odds.contains("澳门") && odds.contains("Bet365"));
		// Row 0 is the average; row 1 is the first company's row, and its standard view must be
		// visible.
		assertTrue(seen(Views.row(a.tabSel2.listView, 1).findViewById(R.id.standardview)));
		Views.showTab(a.tabView, "亚盘", a.tabSel3);
		waitFor("the handicaps", () -> Views.count(a.tabSel3.listView) == 3);
		assertTrue(seen(Views.row(a.tabSel3.listView, 0).findViewById(R.id.letgoal_view)));
		Views.showTab(a.tabView, "积分", a.tabSel4);
		// Both the standings title and a drawn table must be present, since the title can show
		// before the table is built.
		waitFor("the table", () -> visibleText(a.tabSel4).contains("英超积分榜") && table(a.tabSel4) != null);
		final View overall = table(a.tabSel4);
		Views.click(a.tabSel4, "主场");
		// Compared by identity: a different TeamRankingTableView instance shows that the home
		// standings replaced the overall ones.
		waitFor("the home table", () -> table(a.tabSel4) != null && table(a.tabSel4) != overall);
		Views.showTab(a.tabView, "实况", a.tabSel5);
		waitFor("the countdown", () -> visibleText(a.tabSel5).contains("距离比赛开始还有"));
		// Showing 实况 sets tabIndex to 4, the fifth tab counted from 0.
		assertEquals(4, a.tabIndex);
	}

	@Test
	public void theAnalysisSubTabsShowTheDataAndTheHandicapRecords() throws Exception {
		final JingjicaiAnalysisActivity a = open();
		Views.click(a.tabSel1, "数据");
		waitFor("the shares", () -> visibleText(a.tabSel1).contains("%"));
		// 数据 replaces the head-to-head section instead of adding below it.
		assertTrue(!visibleText(a.tabSel1).contains("近2场交战"));
		Views.click(a.tabSel1, "盘路");
		// The head-to-head handicap tally stands over its own table, under 盘路.
		waitFor("the head-to-head tally", () -> visibleText(a.tabSel1).contains("0赢2走0输"));
		Views.click(a.tabSel1, "近期盘路");
		// Each team's recent handicap record: won, pushed and lost against the line.
		waitFor("the handicap records", () -> visibleText(a.tabSel1).contains("走"));
		// The recent records name the home team, so the section is the team's own record.
		assertTrue(visibleText(a.tabSel1).contains("阿森纳"));
	}

	@Test
	public void theScoreStaysWithTheNamesOnceTheHeaderFolds() throws Exception {
		final JingjicaiAnalysisActivity a = open();
		// pushUp folds the header until the host name rises above the tab bar.
		Views.pushUp(a.pullToRefreshView);
		assertTrue(Views.top(a.hostTeamView) < Views.top(a.tabView));
		// The next layout pass (a section tap) keeps VS in the title bar between the names.
		Views.click(a.tabSel1, "数据");
		// After the next layout pass, the host name and the bottom label share one top, so the
		// score stays on the line with the names.
		assertEquals(Views.top(a.hostTeamView), Views.top(a.bottomLabelView));
	}

	@Test
	public void theStandingsFormatNoteFolds() throws Exception {
		final JingjicaiAnalysisActivity a = open();
		Views.showTab(a.tabView, "积分", a.tabSel4);
		waitFor("the format note", () -> visibleText(a.tabSel4).contains("双循环"));
		Views.click(a.tabSel4, "赛制说明");
		// Tapping the note's heading hides its text.
		assertTrue(!visibleText(a.tabSel4).contains("双循环"));
	}

	/** The drawn standings table under the view. */
	static View table(View view) {
		// Depth-first; returns the first TeamRankingTableView met, or null when the subtree has
		// none.
		if (view instanceof TeamRankingTableView) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = table(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void aFinishedMatchOpensOnItsTimeline() throws Exception {
		// The first game of 英超's past round robin, opened on 实况 as a finished live-score row does.
		final JingjicaiAnalysisActivity a = Robolectric.buildActivity(JingjicaiAnalysisActivity.class,
				analysis(JingjicaiAnalysisActivity.class, "51000", "阿森纳", "切尔西", 4)).setup().get();
		// A finished match opens straight on its events, with no countdown shown.
		waitFor("the events", () -> visibleText(a.tabSel5).contains("号"));
		String events = visibleText(a.tabSel5);
		assertTrue(events, !events.contains("距离比赛开始"));
		waitFor("the finished status", () -> visibleText(a.getWindow().getDecorView()).contains("已结束"));
	}

	@Test
	public void pullingDownReloadsTheTab() throws Exception {
		final JingjicaiAnalysisActivity a = open();
		Views.pullDown(a.pullToRefreshView);
		// The loading text shows as soon as the pull ends, and leaves once the reload completes.
		assertTrue(visibleText(a.pullToRefreshView).contains("好运加载中"));
		waitFor("the reload", () -> !visibleText(a.pullToRefreshView).contains("好运加载中"));
	}

	@Test
	public void followNeedsLoginThenFollowsAndUnfollows() throws Exception {
		JingjicaiAnalysisActivity a = open();
		a.findViewById(R.id.title_right_button).performClick();
		// Without login, the title button only toasts and starts LoginActivity.
		assertEquals("你还没有登录 ，请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		signIn();
		a.findViewById(R.id.title_right_button).performClick();
		waitFor("the follow", () -> "关注成功，赛事将通知".equals(ShadowToast.getTextOfLatestToast()));
		// A successful follow sets needLoadData to 1.
		assertEquals(1, a.needLoadData);

		// Opened again, the screen reads the follow back and the button now cancels it.
		final JingjicaiAnalysisActivity again = open();
		// Waits on the screen's loading flag before tapping, so the tap acts on the follow state
		// read back from the server and cancels the follow.
		waitFor("the follow state", () -> again.loading);
		again.findViewById(R.id.title_right_button).performClick();
		waitFor("the unfollow", () -> "关注取消，停止通知".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void filterDialogNarrowsTheHeadToHead() throws Exception {
		final JingjicaiAnalysisActivity a = open();
		// The filter is opened from the bar above the head-to-head; choosing 主场 and confirming
		// leaves the single home meeting.
		Views.click(a.tabSel1.findViewById(R.id.confrontFilterBar), "筛选");
		waitFor("the filter", () -> dialogText().contains("主场"));
		clickDialog("主场");
		clickDialog("确定");
		waitFor("the home games only", () -> visibleText(a.tabSel1).contains("近1场主场交战"));

		// Cancel keeps the filter as it was.
		Views.click(a.tabSel1.findViewById(R.id.confrontFilterBar), "筛选");
		waitFor("the filter", () -> dialogText().contains("主场"));
		clickDialog("全部");
		clickDialog("取消");
		// A pause lets any late update land before checking that cancelling left the home-only
		// filter in place.
		settle(500);
		assertTrue(visibleText(a.tabSel1).contains("近1场主场交战"));
	}
}
