/*
 * Starts MainActivity against the test server and checks the splash, the five bottom tabs through
 * currentTab, and Back handling with the ad overlay. It also covers the routing of push payloads
 * and URLs to activities, the broadcast hub, and auto-login from saved preferences. Most tests
 * begin from AllScreensTest.start(), which returns a started MainActivity, and read launches
 * through next. The Choreographer is paused before each test, so frames advance only with the
 * app's clock.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The start: splash, the five tabs, Back, the ad overlay, push and link routing, auto-login. */
public class MainActivityTest extends P2Support {

	/** Frames only as the app's clock moves: the hall's latest-wins ticker restarts itself without end. */
	@Before
	public void framesFollowTheClock() {
		// This runs before any activity is built, so every test in the class starts with frames
		// paused.
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * getNextStartedActivity consumes the intent it returns, so two calls in a row see two
	 * different launches, and null means none is left.
	 */
	private static Intent next(MainActivity main) {
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void splashThenFiveTabsAndTheUserCentreAsksToLogInFirst() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The splash image is visible right after setup in this build's channel.
		assertEquals(View.VISIBLE, main.findViewById(R.id.splashImage).getVisibility()); // not the 786 channel, which skips it
		waitFor("the splash to end", () -> main.splashView.getVisibility() == View.GONE);
		// The scroller holds one child per tab, five in all. The game table has 47 entries, and
		// ssq's play text is the first entry of R.array.wanfa.
		assertEquals(5, ((ViewGroup) main.findViewById(R.id.scroller)).getChildCount());
		assertEquals(47, CbbApplication.gameModels.size()); // CbbApplication.onCreate's game table
		assertEquals(main.getResources().getStringArray(R.array.wanfa)[0], CbbApplication.gameModels.get("ssq").wanFa);
		// While signed out, the user-centre tab starts LoginActivity and currentTab stays 0. The
		// other tabs give 1, 3 (which also stores "1" under "fristinlotteryziliaoku") and 4, and
		// after signIn the same user-centre tab gives 2.
		tap(main.findViewById(R.id.userCenterTab));
		assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
		assertEquals(0, main.currentTab);
		tap(main.findViewById(R.id.lotteryOpenTab));
		assertEquals(1, main.currentTab);
		tap(main.findViewById(R.id.findTab));
		assertEquals(3, main.currentTab);
		assertEquals("1", AppUtils.getPreference(main, "fristinlotteryziliaoku"));
		tap(main.findViewById(R.id.hemaiTab));
		assertEquals(4, main.currentTab);
		signIn();
		tap(main.findViewById(R.id.userCenterTab));
		assertEquals(2, main.currentTab);
		tap(main.findViewById(R.id.buyHallTab));
		assertEquals(0, main.currentTab);
	}

	@Test
	public void withTheServerDownTheSplashClosesAfterFourSecondsOverTheHall() throws Exception {
		// With the server stopped, the splash is still up after 1000 ms of the app's clock. It
		// must then give way to the hall, with the timeout toast shown.
		server.stop();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle(1000); // under 4 s of the app's clock
		assertTrue(seen(main.splashView));
		waitFor("the splash to close", () -> !seen(main.splashView) && seen(main.buyHallView));
		assertTrue(ShadowToast.showedToast("加载超时，请稍后再试"));
	}

	@Test
	public void theServersPopupAdOpensOverTheHallAndItsLinkThenBackClosesItAndBackAsksToExit() throws Exception {
		final MainActivity main = AllScreensTest.start();
		waitFor("the popup ad's picture", () -> seen(main.adImage) && main.adImage.getDrawable() != null);
		// A tap on the ad starts HuodongActivity. The first Back only hides the overlay, and the
		// second Back brings up the exit question.
		tap(main.adImage);
		assertEquals(HuodongActivity.class.getName(), next(main).getComponent().getClassName());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor("the ad to close", () -> main.overlayView.getVisibility() == View.GONE);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor("the exit question", () -> dialogText().contains("您确认要退出彩88?"));
	}

	@Test
	public void pushesAndLinksOpenTheirScreens() throws Exception {
		MainActivity main = AllScreensTest.start();
		// Payloads are JSON with the action under "action001". "lotteryopen" carries gameCode,
		// whose game name becomes the gamename extra, and "hemaidetail" passes orderId 7 on as the
		// string "7".
		main.handlePushPayload(main, "{\"action001\":\"lotteryopen\",\"gameCode\":\"ssq\"}");
		Intent open = next(main);
		assertEquals(LotteryOpenHistoryActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("双色球", open.getStringExtra("gamename"));
		main.handlePushPayload(main, "{\"action001\":\"hemaidetail\",\"orderId\":7}");
		assertEquals("7", next(main).getStringExtra("id"));
		// An unknown game code and a non-JSON string both start nothing, which the single null
		// check after them proves. "hemaihall" switches to tab 4 instead of starting an activity.
		main.handlePushPayload(main, "{\"action001\":\"lotteryopen\",\"gameCode\":\"nosuchgame\"}");
		main.handlePushPayload(main, "not a push");
		assertNull(next(main));
		main.handlePushPayload(main, "{\"action001\":\"hemaihall\"}");
		assertEquals(4, main.currentTab);

		// The action001 query value carries both the target and its own query, so
		// "orderdetail?id=9" opens OrderDetailActivity with id "9".
		Intent link = AppUtils.getIntentFromUrl(main, "http://m.lottery.example/o.html?f=1&action001=orderdetail?id=9");
		assertEquals(OrderDetailActivity.class.getName(), link.getComponent().getClassName());
		assertEquals("9", link.getStringExtra("id"));
	}

	@Test
	public void aMessageSentWithoutTheAppsPermissionDoesNotReachTheHubButTheAppsOwnDoes() throws Exception {
		MainActivity main = AllScreensTest.start();
		// another installed app, which does not hold the app's signature permission
		android.content.pm.PackageInfo other = new android.content.pm.PackageInfo();
		other.packageName = "com.example.other";
		other.applicationInfo = new android.content.pm.ApplicationInfo();
		other.applicationInfo.packageName = other.packageName;
		shadowOf(main.getPackageManager()).installPackage(other);
		main.createPackageContext(other.packageName, 0).sendBroadcast(new Intent("com.brarevio.lottery.msg").putExtra("action", "into_findhall"));
		settle(200);
		assertEquals(0, main.currentTab);
		AppUtils.sendMsgBroadcast(main, "into_findhall");
		settle(200);
		assertEquals(3, main.currentTab);
	}

	@Test
	public void aLinkToAnotherSiteOpensWithoutTheSessionWhileTheAppsOwnPagesKeepIt() throws Exception {
		MainActivity main = AllScreensTest.start();
		signIn();
		// A foreign URL passes through unchanged. The app's own points page gets the session token
		// and mediaandroid=1 appended as its query.
		assertEquals("http://other.example/page.html", AppUtils.getIntentFromUrl(main, "http://other.example/page.html").getStringExtra("url"));
		String own = AppUtils.getIntentFromUrl(main, ApiUrls.pointsPageUrl).getStringExtra("url");
		assertTrue(own, own.startsWith(ApiUrls.pointsPageUrl + "?token=" + CbbApplication.token + "&mediaandroid=1"));
	}

	@Test
	public void aRememberedAccountIsLoggedInAtTheStart() throws Exception {
		// The saved mobile number and password are stored before the start, so auto-login runs
		// during it. A non-empty token marks success, and the balance then reads 1000.
		AppUtils.putPreference(org.robolectric.RuntimeEnvironment.getApplication(), "cache_mobilenum", MOBILE);
		AppUtils.putPreference(org.robolectric.RuntimeEnvironment.getApplication(), "cache_password", PASSWORD);
		AllScreensTest.start();
		waitFor("the auto-login", () -> !CbbApplication.token.equals(""));
		assertEquals(1000F, CbbApplication.balance, 0.001F);
	}
}
