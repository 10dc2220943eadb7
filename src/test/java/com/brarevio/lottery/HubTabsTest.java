/*
 * Drives the main screen's tabs and a few standalone screens against the stub server. It covers
 * the draw results list and its history screen, and the user centre with balance, points, order
 * lists, filter menu and paging. It also covers the find tab's web page with its JavaScript
 * bridge, the image viewer and the carousel. Screens start through AllScreensTest helpers, and
 * rows are read with visibleText after rowOnScreen brings them into view. Orders and draws are set
 * up first with buySsq, drawn and unpaid, and every count asserted follows from that setup.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.brarevio.lottery.carousel.Carousel;
import com.brarevio.lottery.pay.RechargeActivity;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.WebApi;
import com.brarevio.lottery.view.ScrollLayout;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** P2 jobs 3, 10 and 15: the draw results tab, the user centre tab, the find tab with its bridge, the image viewer and the carousel. */
public class HubTabsTest extends P2Support {

	@Test
	public void theDrawResultsTabShowsTheLatestDrawOfEveryGameAndTheSportsResults() throws Exception {
		MainActivity main = AllScreensTest.start();
		tap(main.findViewById(R.id.lotteryOpenTab));
		// The first ListView inside the scroller is the draw results list.
		final ListView draws = AllScreensTest.first(main.findViewById(R.id.scroller), ListView.class);
		waitFor("the draws", () -> visibleText(draws).contains("双色球"));
		String text = "";
		for (int i = 0; i < draws.getCount(); i++) {
			// Rows are joined with a -- separator so one failure message shows every row.
			text += visibleText(rowOnScreen(draws, i)) + "--\n";
		}
		// The latest drawn ssq issue is taken from the server's schedule at the server's own time,
		// so the list must show exactly that issue.
		String last = server.state().games().drawn(server.state().games().game("ssq"), server.state().now(), 1).get(0).issue;
		assertTrue(text, text.contains(last));
		assertTrue(text, text.contains("大乐透") && text.contains("福彩3D"));
		assertTrue(text, text.contains("竞彩足球") && text.contains("竞彩篮球")); // prizecenter with withjc = 1
		assertFalse(text, text.contains("北京单场"));
		// 足彩: the last issue whose matches are over (sale closed Saturday 18:00, the last match ends Sunday 01:05), its 14 outcomes.
		LocalDate saturday = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).minusMinutes(25 * 60 + 5).toLocalDate()
				.with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY));
		// The issue is the two-digit year followed by the zero-padded three-digit ISO week, so
		// week 7 ends in 007.
		String issue = String.format("%02d%03d", saturday.getYear() % 100, saturday.get(WeekFields.ISO.weekOfWeekBasedYear()));
		String outcomes = "";
		int row = 0;
		for (String game : new String[] { "胜负彩", "任选九场" }) {
			// The loop has an empty body: it only moves row forward until a row's text begins with
			// the game's name line.
			for (row = 0; !visibleText(rowOnScreen(draws, row)).startsWith(game + "\n"); row++) {
			}
			reveal(rowOnScreen(draws, row)); // all of the row, not just its top at the list's edge
			outcomes = visibleText(rowOnScreen(draws, row)).substring(game.length() + 1);
			// After the name line the row must hold the issue line and exactly 14 outcomes, each
			// 3, 1 or 0 on its own line.
			assertTrue(outcomes, outcomes.matches("第" + issue + "期\n([310]\n){14}"));
		}
		// row and outcomes still hold 任选九场, the last game scanned, so the history screen is
		// compared with that row.
		tap(rowOnScreen(draws, row), "任选九场");
		final LotteryOpenHistoryActivity history = openStarted(main);
		waitFor("the past issues", () -> history.openModels.size() > 0);
		// Row 1 of the history list must repeat the issue and outcomes the tab showed.
		assertEquals(outcomes, visibleText(rowOnScreen(history.historyList, 1)));
	}

	@Test
	public void theUserCentreShowsBalancePointsLevelAndOrdersByStatusWithTheUnpaidOnesToPay() throws Exception {
		signIn();
		buySsq(1);
		drawn(server, seeded(), 50);
		unpaid(server, 1);
		MainActivity main = AllScreensTest.start();
		tap(main.findViewById(R.id.userCenterTab));
		final View centre = main.userCenterView;
		waitFor("the balance", () -> visibleText(centre.findViewById(R.id.moneyText)).trim().equals("998.0元"));
		// The points show both as plain text and inside the progress layout, and each must equal
		// the app-wide value.
		assertEquals(String.valueOf(CbbApplication.points), visibleText(centre.findViewById(R.id.pointsText)).trim());
		assertEquals(String.valueOf(CbbApplication.points), visibleText(centre.findViewById(R.id.progressLayout)).trim());
		final ScrollLayout pages = (ScrollLayout) centre.findViewById(R.id.ScrollLayoutTest);
		final ListView all = AllScreensTest.first(pages.getChildAt(0), ListView.class);
		// Headers and footers are subtracted so that only order rows are counted: the purchase,
		// the drawn win and the unpaid order give 3.
		waitFor("all orders", () -> all.getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount() == 3);
		int row = -1;
		// The search stops at the first row showing 等待支付; row stays -1 if no row does.
		for (int i = all.getHeaderViewsCount(); row < 0 && i < all.getCount() - all.getFooterViewsCount(); i++) {
			row = visibleText(rowOnScreen(all, i)).contains("等待支付") ? i : -1;
		}
		AllScreensTest.clickRow(all, row);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue(opened.getBooleanExtra("isUnpay", false)); // it opens with its pay bar

		tap(centre.findViewById(R.id.post_tab), "中奖记录");
		final ListView won = AllScreensTest.first(pages.getChildAt(1), ListView.class);
		// The won list is filled only once the pager has moved to screen 1, so both conditions
		// must hold together.
		waitFor("the won order", () -> pages.getCurrentScreen() == 1 && won.getCount() - won.getHeaderViewsCount() - won.getFooterViewsCount() == 1);
		assertTrue(visibleText(rowOnScreen(won, won.getHeaderViewsCount())).contains("50"));
	}

	@Test
	public void theOrderFilterShowsOnlyOrdersOfItsKindAndNamesItsTab() throws Exception {
		signIn();
		buySsq(3); // a chase
		unpaid(server, 1); // an own order to pay
		MainActivity main = AllScreensTest.start();
		tap(main.findViewById(R.id.userCenterTab));
		View centre = main.userCenterView;
		final ListView all = AllScreensTest.first(((ScrollLayout) centre.findViewById(R.id.ScrollLayoutTest)).getChildAt(0), ListView.class);
		waitFor("both orders", () -> all.getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount() == 2);
		View tabs = centre.findViewById(R.id.post_tab);
		tap(tabs, "全部记录"); // its ▼ menu
		// Row 2 of the popup selects chases, and the tab label then reads 追期记录, which the later
		// tap looks for.
		tapRow(filterMenu(), 2);
		waitFor("the chase", () -> visibleText(all).contains("追期"));
		// Waiting longer makes the count reflect the list after loading has had time to finish,
		// not just the moment the chase first appears.
		settle(500);
		assertEquals(1, all.getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount()); // not the own order to pay
		tap(tabs, "追期记录");
		tapRow(filterMenu(), 0);
		waitFor("both orders again", () -> all.getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount() == 2);
		// Choosing row 0 renames the tab back to 全部记录, its first line of text.
		assertEquals("全部记录", visibleText(tabs).split("\n")[0]);
	}

	private static ListView filterMenu() throws Exception {
		// Takes the most recent popup window, so it must be called right after the tap that opens
		// the menu; it then waits until the menu has five rows.
		final ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.filter_popup_window_list_view);
		waitFor("the menu", () -> menu.getChildCount() == 5);
		return menu;
	}

	@Test
	public void theFindTabLoadsItsPageWithTheBridge() throws Exception {
		signIn();
		MainActivity main = AllScreensTest.start();
		tap(main.findViewById(R.id.findTab));
		WebView web = AllScreensTest.first(main.findView, WebView.class);
		// The loaded URL must start with the find page address and carry the signed-in token.
		assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(ApiUrls.faxianPageUrl));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains(CbbApplication.token));
		((WebApi) shadowOf(web).getJavascriptInterface("android")).intoRecharge();
		assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theImageViewerClosesOnATapAndTheCarouselAnswersATap() throws Exception {
		TouchImageViewActivity image = Robolectric.buildActivity(TouchImageViewActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TouchImageViewActivity.class).putExtra("data", ApiUrls.faxianPageUrl)).setup().get();
		// Tapping the viewer's clickable view must finish it.
		tap(AllScreensTest.clickable(image.getWindow().getDecorView()));
		assertTrue(image.isFinishing());

		CarouselActivity carousel = Robolectric.buildActivity(CarouselActivity.class).setup().get();
		Carousel c = (Carousel) carousel.findViewById(R.id.carousel);
		// One draw onto a bitmap of at least 1x1 lays out the carousel before any touch; a zero
		// size would make createBitmap throw.
		c.draw(new Canvas(Bitmap.createBitmap(Math.max(1, c.getWidth()), Math.max(1, c.getHeight()), Bitmap.Config.ARGB_8888)));
		long t = SystemClock.uptimeMillis();
		float x = c.getWidth() / 2f, y = c.getHeight() / 2f;
		// A down and an up at the centre 50 ms apart form a tap on the front item, which the
		// carousel reports by toast as position 0.
		c.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		c.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		assertEquals("Position=0", toast());
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // rows as tall as drawn
	public void theUserCentresOrderRowsShowTheDayOnlyOnItsFirstRowAfterTheNextPage() throws Exception {
		signIn();
		// Twelve single purchases are more than the ten the first page shows, so the second page
		// must load.
		for (int i = 0; i < 12; i++) {
			buySsq(1);
		}
		MainActivity main = AllScreensTest.start();
		tap(main.findViewById(R.id.userCenterTab));
		final View centre = main.userCenterView;
		final ListView all = AllScreensTest.first(((ScrollLayout) centre.findViewById(R.id.ScrollLayoutTest)).getChildAt(0), ListView.class);
		waitFor("a page of orders", () -> all.getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount() == 10);
		com.brarevio.lottery.jcanalysis.Views.pushUp(centre.findViewById(R.id.listlayout)); // the header folds
		com.brarevio.lottery.jcanalysis.Views.pushUp(centre.findViewById(R.id.listlayout)); // the next page loads
		waitFor("the next page", () -> all.getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount() == 12);
		// all of today's: scrolled down, the reused rows show no day of their own
		rowOnScreen(all, all.getHeaderViewsCount() + 11);
		for (int i = 0; i < all.getChildCount(); i++) {
			View day = all.getChildAt(i).findViewById(R.id.dayText);
			// Only the first order row may show the day; every later visible position must have an
			// empty day label, whichever row its view was reused from.
			if (day != null && all.getFirstVisiblePosition() + i > all.getHeaderViewsCount()) {
				assertEquals("", visibleText(day));
			}
		}
	}
}
