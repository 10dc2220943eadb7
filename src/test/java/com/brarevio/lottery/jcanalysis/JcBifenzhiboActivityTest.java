/*
 * Exercises the live-score screen. open() builds it for football or basketball (isJz) and waits
 * for the unfinished page to fill; list() reaches a page's match list; onScreen() draws frames
 * until a page has slid into place. The tests cover entry from the hall tab, following with and
 * without login, earlier dates, the league filter, the do-not-disturb setting and timed refreshes.
 * For timing, serverAtTomorrow() restarts the LotteryServer on a MovableClock, so a test can push
 * the server's time forward while the app keeps polling it.
 */
package com.brarevio.lottery.jcanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.MainActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.stub.LotteryServer;
import com.brarevio.lottery.stub.State;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;
import com.brarevio.lottery.view.MatchListView;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JcBifenzhiboActivityTest extends LotteryTestSupport {

	/** As the hall's 比分直播 and the order screens open it. */
	static JcBifenzhiboActivity open(boolean isJz) throws Exception {
		// isJz picks the sport: the tests pass true for the football list and false for the
		// basketball one.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JcBifenzhiboActivity.class).putExtra("isJz", isJz);
		final JcBifenzhiboActivity a = Robolectric.buildActivity(JcBifenzhiboActivity.class, intent).setup().get();
		// Returns only once at least one unfinished match row is in the list, so callers can tap
		// row 0 at once.
		waitFor("the matches", () -> Views.count(list(a.unfinishedPage)) > 0);
		return a;
	}

	/** Draws frames, as the screen does, until the page has slid onto it. */
	static void onScreen(final MatchListView page) throws Exception {
		// A 480 by 800 canvas acts as the screen; each poll redraws the whole root so the slide
		// animation advances frame by frame.
		final Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		waitFor("the page", () -> {
			page.getRootView().draw(frame);
			int[] at = new int[2];
			page.getLocationInWindow(at);
			// A left edge at window x 0 means the page has finished sliding in; a page merely set
			// visible may still sit off to one side.
			return seen(page) && at[0] == 0;
		});
	}

	static ListView list(MatchListView page) {
		return (ListView) page.findViewById(R.id.listview_match_list);
	}

	@Test
	public void listsTheMatchesOfBothSportsAndARowOpensTheAnalysis() throws Exception {
		// From the hall's 比分直播 entry.
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A lottery name in the hall shows that the main screen has loaded before its tab is
		// pressed.
		waitFor("the hall", () -> visibleText(main.getWindow().getDecorView()).contains("双色球"));
		main.findViewById(R.id.tabThree).performClick();
		final JcBifenzhiboActivity a = openStarted(main);
		waitFor("the matches", () -> Views.count(list(a.unfinishedPage)) > 0);
		String rows = Views.rows(list(a.unfinishedPage));
		assertTrue(rows, rows.startsWith("英超 ") && rows.contains("阿森纳 VS 未开场 切尔西") && rows.contains("皇家马德里"));

		// The first football row opens the football analysis with scheduleId 1 on tab 0, unlike
		// the finished-match case below, which opens on tab 4.
		Views.row(list(a.unfinishedPage), 0).findViewById(R.id.rowLayout).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(JingjicaiAnalysisActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("1", started.getStringExtra("scheduleId"));
		assertEquals(0, started.getIntExtra("tabIndex", -1));

		// rightTab switches sport in place: the same unfinished page reloads with basketball rows
		// and keeps none of the football ones.
		a.findViewById(R.id.rightTab).performClick();
		waitFor("the basketball games", () -> Views.rows(list(a.unfinishedPage)).contains("湖人"));
		assertTrue(!Views.rows(list(a.unfinishedPage)).contains("阿森纳"));
		Views.row(list(a.unfinishedPage), 0).findViewById(R.id.rowLayout).performClick();
		assertEquals(JingjicaiAnalysisJLActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void followingNeedsLoginAndFillsTheFollowPage() throws Exception {
		final JcBifenzhiboActivity a = open(true);
		// Without login, both the follow tab and a row's separator only toast and start
		// LoginActivity; the follow page stays empty.
		Views.click(a.tabView, "我的关注");
		assertEquals("你还没有登录 ，请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		Views.row(list(a.unfinishedPage), 0).findViewById(R.id.separator).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, Views.count(list(a.attentionPage)));

		signIn();
		// After signIn the same separator tap follows the match, and the follow page then lists
		// it.
		Views.row(list(a.unfinishedPage), 0).findViewById(R.id.separator).performClick();
		waitFor("the follow", () -> "关注成功，赛事将通知".equals(ShadowToast.getTextOfLatestToast()));
		Views.showTab(a.tabView, "我的关注", a.attentionPage);
		// Showing the follow tab makes it selectedTab 2.
		assertEquals(2, a.selectedTab);
		assertTrue(Views.rows(list(a.attentionPage)).contains("阿森纳"));

		// A new visit reads the follow back from the server.
		final JcBifenzhiboActivity again = open(true);
		assertEquals(1, Views.count(list(again.attentionPage)));
		Views.row(list(again.unfinishedPage), 0).findViewById(R.id.separator).performClick();
		waitFor("the unfollow", () -> "关注取消，停止通知".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, Views.count(list(again.attentionPage)));
	}

	@Test
	public void anEarlierDateShowsThatDaysFinishedMatches() throws Exception {
		final JcBifenzhiboActivity a = open(true);
		int played = -1;
		// Tries days 1 to 6 of the seven-entry date list and stops at the first that has finished
		// matches; position 0 is never picked, and played stays -1 if no day has any.
		for (int i = 1; i < 7 && played < 0; i++) {
			a.findViewById(R.id.top_view_header_layout).performClick();
			assertEquals(View.VISIBLE, a.panelLayout.getVisibility());
			assertEquals(7, Views.count(a.matchList));
			a.matchList.performItemClick(Views.row(a.matchList, i), i, i);
			// Picking a date always switches to tab 1; settle(500) gives that day's load time
			// before the finished page is counted.
			assertEquals(1, a.selectedTab);
			settle(500);
			if (Views.count(list(a.finishedPage)) > 0) {
				played = i;
			}
		}
		assertTrue("no finished match in the last week", played > 0);
		// The finished page is brought on screen first, because its rows are only read once it has
		// slid in.
		onScreen(a.finishedPage);
		String rows = Views.rows(list(a.finishedPage));
		assertTrue(rows, rows.contains("已结束") && !rows.contains("未开场"));
		// A past date leaves the unfinished page empty.
		assertEquals(0, Views.count(list(a.unfinishedPage)));

		// A finished match opens on 实况.
		Views.row(list(a.finishedPage), 0).findViewById(R.id.rowLayout).performClick();
		assertEquals(4, shadowOf(a).getNextStartedActivity().getIntExtra("tabIndex", -1));
	}

	@Test
	public void leagueFilterSelectsAllNoneAndTheDefault() throws Exception {
		final JcBifenzhiboActivity a = open(true);
		Views.click(a.getWindow().getDecorView(), "筛选");
		assertEquals(View.VISIBLE, a.bottomLayout.getVisibility());
		GridView grid = a.leagueGrid;
		// The seeded matches cover two leagues, so the grid has two entries.
		assertEquals(2, grid.getAdapter().getCount());

		// Select all, then deselect one league; confirming leaves the two rows of the other
		// league.
		Views.click(a.bottomLayout, "全选");
		Views.click(grid, "西甲");
		Views.click(a.bottomLayout, "确定");
		String rows = Views.rows(list(a.unfinishedPage));
		assertEquals(rows, 2, Views.count(list(a.unfinishedPage)));
		assertTrue(rows, !rows.contains("西甲"));

		Views.click(a.getWindow().getDecorView(), "筛选");
		// 默认 restores the unfiltered set of three rows.
		Views.click(a.bottomLayout, "默认");
		Views.click(a.bottomLayout, "确定");
		assertEquals(3, Views.count(list(a.unfinishedPage)));

		// Inverting a full selection leaves none, which filters nothing out.
		Views.click(a.getWindow().getDecorView(), "筛选");
		Views.click(a.bottomLayout, "全选");
		Views.click(a.bottomLayout, "反选");
		Views.click(a.bottomLayout, "确定");
		assertEquals(3, Views.count(list(a.unfinishedPage)));
	}

	@Test
	public void doNotDisturbIsSavedOnTheServer() throws Exception {
		// Signing in first lets the separator tap follow at once, without the login detour.
		signIn();
		final JcBifenzhiboActivity a = open(true);
		Views.row(list(a.unfinishedPage), 0).findViewById(R.id.separator).performClick();
		waitFor("the follow", () -> Views.count(list(a.attentionPage)) == 1);
		Views.showTab(a.tabView, "我的关注", a.attentionPage);
		Views.click(Views.row(list(a.attentionPage), 0), "勿扰");
		// The setting is checked by reading the push config back from the server, not from the
		// screen's own state.
		waitFor("the saved setting", () -> pushConfig().contains("\"isdontdisturb\":true"));
	}

	/** A clock a test moves on. */
	static final class MovableClock extends Clock {
		/**
		 * Milliseconds added to the real current time. It is volatile so that the test's changes
		 * are seen by any other thread reading the clock.
		 */
		volatile long offset;

		@Override
		public ZoneId getZone() {
			return ZoneOffset.UTC;
		}

		@Override
		public Clock withZone(ZoneId zone) {
			// Ignores the zone and returns the same clock, so every view of it shares one offset
			// and stays UTC.
			return this;
		}

		@Override
		public Instant instant() {
			// Time keeps running with the real clock; the offset only shifts it, so a test moves
			// time by adding to offset.
			return Instant.now().plusMillis(offset);
		}
	}

	@Test
	public void basketballScoresRefreshOnTheTimer() throws Exception {
		// 湖人 - 勇士 tips off tomorrow at 10:30 Beijing time; move to its second quarter.
		MovableClock clock = serverAtTomorrow(LocalTime.of(10, 30), 45 * 60 * 1000L);

		final JcBifenzhiboActivity a = open(false);
		settle(1000);
		final String before = Views.rows(list(a.unfinishedPage));
		// Without 未开场 beside the guest, the game is shown as under way.
		assertTrue(before, before.contains("湖人") && !before.contains("未开场 勇士"));
		// Twenty minutes more; only the screen's own timer can change the rows, since nothing is
		// tapped.
		clock.offset += 20 * 60 * 1000L;
		waitFor("the refreshed score", () -> !before.equals(Views.rows(list(a.unfinishedPage))));
	}

	@Test
	public void theRefreshButtonFetchesTheScoresAtOnce() throws Exception {
		// 阿森纳 - 切尔西 kicks off tomorrow at 20:00 Beijing time; open the list a minute before.
		MovableClock clock = serverAtTomorrow(LocalTime.of(20, 0), -60 * 1000L);

		final JcBifenzhiboActivity a = open(true);
		assertTrue(Views.rows(list(a.unfinishedPage)).contains("阿森纳 VS 未开场 切尔西"));
		// Half an hour later the match has kicked off on the server, but the screen still shows
		// the old state until it fetches again.
		clock.offset += 30 * 60 * 1000L;
		// The football scores refresh on their own only every 30 s; the button fetches them now.
		View refresh = a.unfinishedPage.findViewById(R.id.loading_imageview);
		assertTrue(seen(refresh));
		refresh.performClick();
		waitFor("the kicked-off match", () -> !Views.rows(list(a.unfinishedPage)).contains("阿森纳 VS 未开场"));
	}

	/** Restarts the server on a movable clock set to tomorrow's time (Beijing) plus the offset. */
	private MovableClock serverAtTomorrow(LocalTime time, long plusMillis) throws Exception {
		MovableClock clock = new MovableClock();
		// The old server is stopped and a new one is started on port 0, so any free port is used;
		// pointAppAt then sends the app's requests there.
		server.stop();
		server = new LotteryServer(new State(clock));
		server.start(0);
		pointAppAt(server);
		// Today is taken in the Asia/Shanghai zone, so tomorrow is the Beijing date even when the
		// UTC date differs.
		LocalDate today = LocalDate.ofInstant(Instant.now(), ZoneId.of("Asia/Shanghai"));
		long at = ZonedDateTime.of(today.plusDays(1), time, ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
		// offset is the target minus the real now, so instant() returns the target and keeps
		// ticking; for example, tomorrow at 20:00 with -60000 reads one minute before kick-off.
		clock.offset = at + plusMillis - System.currentTimeMillis();
		return clock;
	}

	private static String pushConfig() {
		// Posts an empty form with the app's shared HttpClientHelper, which carries the signed-in
		// session, and returns the response body as text.
		return HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getPushMessageConfigUrl(),
				new HashMap<String, String>());
	}
}
