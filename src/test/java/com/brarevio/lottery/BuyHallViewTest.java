/*
 * Tests the buy hall in MainActivity against the stub server. games and tapGame read the four
 * GridViews by the game code n of each BuyHallModel. Each test starts the app through
 * AllScreensTest.start, after seeding draws when it needs them, then checks the visible text and
 * the intent each tap starts. Sorting drags a tile in LotterySortActivity with synthetic touch
 * events and checks both the saved preference and the hall's new order. pullDown drives the
 * refresh layout's own reload.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brarevio.lottery.buy.BuyJcJzDgActivity;
import com.brarevio.lottery.buy.BuySsqActivity;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.model.HallModel;
import com.brarevio.lottery.model.HuodongImgModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.stub.Seed;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.DragGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** P2 jobs 1 and 2: the buy hall from the server (games, banners, notice, latest wins, quick picks, text ads) and sorting its games. */
public class BuyHallViewTest extends P2Support {
	/**
	 * The order in which games joins the grids: topgrid, then type0, type2 and type1.
	 */
	private static final int[] GRIDS = { R.id.topgrid, R.id.type0grid, R.id.type2grid, R.id.type1grid };

	/** The hall's games in grid order, by code. */
	private static ArrayList<String> games(MainActivity main) {
		ArrayList<String> codes = new ArrayList<String>();
		for (int grid : GRIDS) {
			GridView g = (GridView) main.findViewById(grid);
			for (int i = 0; i < g.getCount(); i++) {
				codes.add(((BuyHallModel) g.getItemAtPosition(i)).n);
			}
		}
		return codes;
	}

	private static void tapGame(MainActivity main, String code) {
		for (int grid : GRIDS) {
			GridView g = (GridView) main.findViewById(grid);
			for (int i = 0; i < g.getCount(); i++) {
				if (code.equals(((BuyHallModel) g.getItemAtPosition(i)).n)) {
					// Every tile with that code is tapped, in every grid that holds it.
					tapRow(g, i);
				}
			}
		}
	}

	@Test
	public void theServersGamesWithIssueAndDeadlineAndATapOpensTheGame() throws Exception {
		MainActivity main = AllScreensTest.start();
		// (?s) lets .* cross lines, so the tile's name, issue line and deadline must appear one
		// after another anywhere in the hall's text.
		assertTrue(visibleText(main.buyHallView).matches("(?s).*双色球\n第" + ssqIssue() + "期 (周.)?20:00截止\n.*")); // its day when not today
		tapGame(main, "ssq");
		assertTrue(openStarted(main) instanceof BuySsqActivity);
		tapGame(main, "Sporttrey305");
		assertEquals(CbbApplication.gameModels.get("Sporttrey305").cls.getName(), // no JZ play remembered yet
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bannersNoticeAndLatestWinsShowAndOpenTheirLinks() throws Exception {
		// A win of 88 is seeded before the app starts, so the ticker can show it.
		drawn(server, seeded(), 88);
		MainActivity main = AllScreensTest.start();
		waitFor("the latest wins", () -> visibleText(main.findViewById(R.id.awardLayout)).contains("88"));
		assertTrue(visibleText(main.findViewById(R.id.noticeLayout)).contains("开奖号码以官方公布为准"));
		tap(main.findViewById(R.id.noticeLayout));
		// The notice's link goes out as the url extra of the activity it starts.
		assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").startsWith("http://m.lottery.example/notice.html?id=3"));
		tap(AllScreensTest.first(main.findViewById(R.id.bannerScroll), android.widget.ImageView.class));
		assertEquals(HuodongActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		tap(main.findViewById(R.id.awardLayout));
		assertEquals(LotteryAwardRankActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		android.widget.ImageView close = (android.widget.ImageView) main.findViewById(R.id.sortButton); // the banner's close dot
		assertTrue(close.getDrawable() != null);
		tap(close);
		assertEquals(View.GONE, main.findViewById(R.id.bannerLayout).getVisibility());
	}

	@Test
	public void theQuickPickBuysAfterLogin() throws Exception {
		MainActivity main = AllScreensTest.start();
		final View buy = main.findViewById(R.id.chase_button);
		tap(main.findViewById(R.id.hall_recommended), "赢500万");
		// A 480 by 800 bitmap that the window is drawn into on each poll.
		final android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
		waitFor("the ssq pick", () -> { // the pages slide as frames are drawn
			main.getWindow().getDecorView().draw(frame);
			return seen(buy);
		});
		// While signed out, the tap must start LoginActivity; after signIn, the same button starts
		// BuySsqActivity with the current issue as nowIssue.
		tap(buy);
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		signIn();
		tap(buy);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(BuySsqActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(ssqIssue(), intent.getStringExtra("nowIssue"));
	}

	@Test
	public void theJcPickShowsTheNextMatchAndBuysAfterLoginAndTheTextAdsOpenTheirLinks() throws Exception {
		MainActivity main = AllScreensTest.start();
		long now = server.state().now();
		// The expected match is the earliest football match that starts more than 600000 ms (ten
		// minutes) after the server's now.
		Seed.Match next = server.state().data.matches.stream().filter(m -> m.league.sport == Seed.FOOTBALL && m.time - 600000 > now)
				.min(Comparator.comparingLong(m -> m.time)).get();
		View pick = main.findViewById(R.id.hall_recommended);
		assertEquals(next.home.name, visibleText(pick.findViewById(R.id.home_team_text)).trim());
		tap(pick.findViewById(R.id.buy_button));
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		signIn();
		tap(pick.findViewById(R.id.buy_button));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(BuyJcJzDgActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(next.guest.name, ((JcListItemNewModel) intent.getSerializableExtra("model")).guest);
		// The pick's buy must send 10 as money.
		assertEquals(10, intent.getIntExtra("money", 0));

		GridView ads = (GridView) main.findViewById(R.id.bannergrid);
		reveal(ads);
		assertTrue(visibleText(ads).contains("新用户充值送彩金"));
		tapRow(ads, 0);
		assertEquals(HuodongActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aGameDraggedToTheFrontIsSavedAndTheHallShowsItFirst() throws Exception {
		MainActivity main = AllScreensTest.start();
		AppUtils.sendMsgBroadcast(main, "actionsort");
		settle(100);
		LotterySortActivity sort = openStarted(main);
		DragGridView grid = (DragGridView) sort.findViewById(R.id.dragGridView);
		// Tile 7 is moved to position 0; both child views must be on screen, since the touch
		// coordinates come from their layout.
		String moved = ((BuyHallModel) grid.getItemAtPosition(7)).n;
		View from = grid.getChildAt(7), to = grid.getChildAt(0);
		assertTrue(seen(from) && seen(to));
		long t = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getLeft() + 5, from.getTop() + 5, 0));
		// Idling 600 ms with the finger down lets the press outlast Android's 500 ms long-press
		// timeout before the move.
		ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_MOVE, to.getLeft() + 5, to.getTop() + 5, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, to.getLeft() + 5, to.getTop() + 5, 0));
		assertEquals(moved, ((BuyHallModel) grid.getItemAtPosition(0)).n);
		tap(sort.findViewById(R.id.save_button));
		// The saved order is a comma-separated list of codes under cache_hometoplottery, with the
		// moved code first.
		assertTrue(AppUtils.getPreference(main, "cache_hometoplottery").startsWith(moved + ","));
		waitFor("the hall in the saved order", () -> games(main).get(0).equals(moved));
	}

	@Test
	public void pullingTheHallDownReloadsIt() throws Exception {
		MainActivity main = AllScreensTest.start();
		settle(300);
		// With no win seeded the ticker is GONE; once 66 is drawn, only the pull can bring it in.
		assertEquals(View.GONE, main.findViewById(R.id.awardLayout).getVisibility());
		drawn(server, seeded(), 66);
		pullDown(main);
		waitFor("the new win in the ticker", () -> visibleText(main.findViewById(R.id.awardLayout)).contains("66"));
	}

	@Test
	public void afterEachPullTheBannerHoldsThePicturesOfTheLastReply() throws Exception {
		final MainActivity main = AllScreensTest.start();
		waitFor("the popup ad", () -> seen(main.adImage));
		tap(main.findViewById(R.id.skipView)); // its ×
		waitFor("the ad to close", () -> main.overlayView.getVisibility() == View.GONE);
		BaseDataModel<HallModel> reply = new Gson().fromJson(post(ApiUrls.getClientPortalUrl(), new HashMap<String, String>()),
				new TypeToken<BaseDataModel<HallModel>>() {}.getType());
		// Counts the banners in a reply fetched here through the same portal call the hall uses.
		int sent = 0;
		for (HuodongImgModel model : reply.model.active) {
			sent += "".equals(model.position) ? 1 : 0; // the banners; the rest are notices, text ads and the popup
		}
		final TextView tip = (TextView) main.findViewById(R.id.layout_refresh).findViewById(R.id.tipLabel);
		for (int pull = 0; pull < 2; pull++) {
			pullDown(main);
			// Right after the release the header shows its loading text, and it returns to 下拉刷新
			// once the reply is handled. On both pulls the banner must then hold exactly the
			// counted pictures.
			assertEquals("好运加载中....", tip.getText().toString());
			waitFor("the hall's reply", () -> tip.getText().toString().equals("下拉刷新"));
			assertEquals(sent, ((ViewGroup) main.findViewById(R.id.bannerScroll)).getChildCount());
		}
	}

	/** Drags the hall down from the banner past the header and lets go: the pull-to-refresh's own refresh. */
	private static void pullDown(MainActivity main) {
		View pull = main.findViewById(R.id.layout_refresh);
		long t = SystemClock.uptimeMillis();
		// Down at y 200, then moves every 40 px up to 600 with event times t+y, then up at 600: a
		// 400 px drag straight down at x 240.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 200, 0));
		for (int y = 220; y <= 600; y += 40) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 240, y, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 240, 600, 0));
	}
}
