/*
 * Opens LotteryOpenHistoryActivity for one game code and name, waits for its openModels list to
 * fill from the test server, and then checks what row taps, drags and buy buttons do. A row tap
 * starts a detail screen, which openStarted returns. 双色球 gets LotteryOpenDetailNewActivity, while
 * 重庆时时彩 gets LotteryOpenDetailActivity. Two tests put the instrumentation in touch mode and feed
 * raw MotionEvents through drag, so the list's pull-to-reload and paging react as they would to a
 * finger.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarevio.lottery.buy.BuySsqActivity;
import com.brarevio.lottery.stub.Order;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** a game's past draws, one draw's numbers, prizes and pool, and the buy buttons. */
public class LotteryOpenHistoryActivityTest extends P2Support {

	/**
	 * Both extras go on the intent. The buy button's label is the game name followed by 投注, as the
	 * taps on "双色球投注" and "重庆时时彩投注" show.
	 */
	private LotteryOpenHistoryActivity open(String code, String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryOpenHistoryActivity.class);
		intent.putExtra("gamecode", code);
		intent.putExtra("gamename", name);
		return Robolectric.buildActivity(LotteryOpenHistoryActivity.class, intent).setup().get();
	}

	@Test
	public void listsPastDrawsAndOpensOneDrawsDetail() throws Exception {
		final LotteryOpenHistoryActivity history = open("ssq", "双色球");
		waitFor("the past draws", () -> history.openModels.size() > 0);
		// The first page holds 20 draws, and the paging test relies on the same count, with the
		// load-more row at position 21.
		assertEquals(20, history.openModels.size());
		String issue = history.openModels.get(0).issue;
		assertTrue(visibleText(history.historyList).contains(issue));
		// 100 yuan bought on that issue, with no winner: the sale and the pool.
		Order sold = new Order(server.state().newOrderId(), seeded(), "ssq", "双色球", issue, "001-01-01", SSQ_NUMBERS, 50, 100, 1,
				server.state().now());
		// The order is marked finished and lost, so the draw has a sale but no winner for the
		// detail screen to total.
		sold.finished = true;
		sold.status = Order.LOST;
		server.state().addOrder(sold);

		// Row 1 opens the newest draw, openModels.get(0), because position 0 is the list's header
		// (the poker test reads the first draw at getHeaderViewsCount()).
		tapRow(history.historyList, 1);
		final LotteryOpenDetailNewActivity detail = openStarted(history);
		waitFor("the draw's prizes", () -> visibleText(detail.getWindow().getDecorView()).contains("中奖"));
		String shown = visibleText(detail.getWindow().getDecorView());
		// The detail must show the issue together with the 100元 sale from the order added above.
		assertTrue(shown, shown.contains(issue) && shown.contains("100元"));
	}

	@Test
	public void otherGamesOpenThePlainDetailWhoseBuyButtonOpensTheGame() throws Exception {
		final LotteryOpenHistoryActivity history = open("018", "重庆时时彩");
		waitFor("the past draws", () -> history.openModels.size() > 0);
		tapRow(history.historyList, 1);
		// For this game the plain detail screen opens. Its buy button, found by the label
		// "重庆时时彩投注", only has to start some activity.
		final LotteryOpenDetailActivity detail = openStarted(history);
		final String issue = history.openModels.get(0).issue;
		waitFor("the draw", () -> visibleText(detail.getWindow().getDecorView()).contains(issue));
		tap(detail.getWindow().getDecorView(), "重庆时时彩投注");
		assertNotNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void buyButtonOpensTheGameAndCloses() throws Exception {
		LotteryOpenHistoryActivity history = open("ssq", "双色球");
		tap(history.getWindow().getDecorView(), "双色球投注");
		assertEquals(BuySsqActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
		// Besides starting BuySsqActivity, the history screen finishes itself.
		assertTrue(history.isFinishing());
	}

	@Test
	public void theLatestPokerDrawShowsCardsNotTheirCodes() throws Exception {
		final LotteryOpenHistoryActivity history = open("poker3", "快乐扑克3");
		waitFor("the past draws", () -> history.openModels.size() > 0);
		// rowOnScreen at getHeaderViewsCount() is the first data row, the latest draw. Its text
		// must not contain the first comma-separated entry of that draw's code.
		String row = visibleText(rowOnScreen(history.historyList, history.historyList.getHeaderViewsCount()));
		assertFalse(row, row.contains(history.openModels.get(0).code.split(",")[0])); // "409" is 9 of the 4th suit
	}

	@Test
	public void theListScrolledWhileAPullReloadsStaysWhole() throws Exception {
		// Touch mode is set before the activity is built, so the list starts out in it.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // a finger's screen
		final LotteryOpenHistoryActivity history = open("ssq", "双色球");
		waitFor("the past draws", () -> history.openModels.size() > 0);
		final String issue = history.openModels.get(0).issue;
		drag(history.historyList, 20, 630); // pulled down from the top past 松开刷新 and let go
		ShadowDialog.getLatestDialog().onBackPressed(); // the reload's spinner closed, the reload still on its way
		// A scroll made while the reload is still pending must not break the list: the newest
		// issue must show again once the reload lands.
		drag(history.historyList, 600, 150);
		waitFor("the draws again", () -> visibleText(history.historyList).contains(issue));
	}

	@Test
	public void scrollingBackUpKeepsTheNextPage() throws Exception {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		final LotteryOpenHistoryActivity history = open("ssq", "双色球");
		waitFor("the past draws", () -> history.openModels.size() == 20);
		// Row 21 sits after the header and the 20 draws. Tapping it must grow openModels to 40.
		tap(rowOnScreen(history.historyList, 21)); // 点击加载更多, under the 20 draws
		waitFor("the next page", () -> history.openModels.size() == 40);
		drag(history.historyList, 300, 500); // back up a little, far from the top
		// settle gives any load set off by the upward drag a second to run, and the count must
		// still be exactly 40.
		settle(1000);
		assertEquals(40, history.openModels.size());
	}

	/** A finger drawn over the view from one height to another and lifted. */
	private static void drag(View view, int from, int to) {
		// Every event shares down time t. Each of the six MOVE steps adds 50 ms and one sixth of
		// the distance (20 to 630 moves 610 * 1 / 6 = 101 pixels on the first step), and the UP at
		// t + 400 lands exactly on to, always at x 240.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, from, 0));
		for (int step = 1; step <= 6; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * step, MotionEvent.ACTION_MOVE, 240, from + (to - from) * step / 6, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 240, to, 0));
	}
}
