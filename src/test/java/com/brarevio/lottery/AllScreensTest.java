/*
 * Drives the whole app under Robolectric. start waits for MainActivity's splash to go and the hall
 * to list its games; first, showsSomething and clickable walk view trees depth first. The tests
 * first follow the app's own taps. They then open every activity in the manifest with extras
 * copied from its callers, and run the service and the receivers. Frames are paused before each
 * test, so animations move only when waitFor or settle advance the clock. opens collects failures
 * instead of throwing, so one run reports every screen that broke.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.buy.BuySsqActivity;
import com.brarevio.lottery.chart.TrendChartsAllOmissionActivity;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.LetgoalModel;
import com.brarevio.lottery.service.InfosPushService;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BuyHallView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The app from its start through its own navigation, then every Activity of the manifest opened with
 * the extras its callers pass, and every Service and Receiver run as Android runs them.
 */
public class AllScreensTest extends P2Support {

	/**
	 * Frames only as the app's clock moves (waitFor, settle): left to itself, Robolectric runs the frames of an animation
	 * that restarts itself (the hall's latest-wins ticker) one after another without end while a screen is set up.
	 */
	@Before
	public void framesFollowTheClock() {
		ShadowChoreographer.setPaused(true);
	}

	static MainActivity start() throws Exception {
		return startController().get();
	}

	/**
	 * Returns the controller so a caller can move MainActivity through its lifecycle; the wait
	 * needs both the splash no longer visible and 双色球 in the hall's visible text.
	 */
	static ActivityController<MainActivity> startController() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity main = controller.get();
		waitFor("the hall", () -> main.splashView.getVisibility() != View.VISIBLE
				&& visibleText(main.buyHallView).contains("双色球"));
		return controller;
	}

	/** The first view of that class under the view, depth first. */
	static <T extends View> T first(View view, Class<T> cls) {
		// A hidden view of the class is skipped, but its children are still searched; only the
		// view's own visibility is checked, and null means no match in the whole tree.
		if (cls.isInstance(view) && view.getVisibility() == View.VISIBLE) {
			return cls.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = first(((ViewGroup) view).getChildAt(i), cls);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Whether a user sees something under the view: a text, a picture or a view that draws itself. */
	static boolean showsSomething(View view) {
		// A view that fails seen counts as showing nothing, together with everything it contains.
		if (!seen(view)) {
			return false;
		}
		// A group shows something only through some child, so an empty group returns false.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (showsSomething(((ViewGroup) view).getChildAt(i))) {
					return true;
				}
			}
			return false;
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString().trim().length() > 0;
		}
		if (view instanceof ImageView) {
			return ((ImageView) view).getDrawable() != null;
		}
		// Any other leaf counts unless it is a plain View, so custom views that draw themselves
		// pass and bare spacers do not.
		return view.getClass() != View.class;
	}

	/** The first view under the view that has a click listener. */
	static View clickable(View view) {
		// The view itself is checked before its children; null comes back when nothing in the tree
		// has a listener.
		if (view.hasOnClickListeners()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = clickable(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void clickRow(AdapterView<?> list, int position) {
		// getChildAt counts only the rows on screen, so the adapter position is shifted by the
		// first visible one: position 5 with row 3 first on screen is child 2.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
	}

	@Test
	public void fromTheStartThroughTheAppsOwnNavigation() throws Exception {
		MainActivity main = start();
		// The ssq tile is clicked in whichever grid holds it; openStarted must then give a
		// BuySsqActivity.
		for (int grid : new int[] { R.id.topgrid, R.id.type0grid, R.id.type1grid, R.id.type2grid }) {
			GridView games = (GridView) main.findViewById(grid);
			for (int i = 0; i < games.getCount(); i++) {
				if ("ssq".equals(((BuyHallModel) games.getItemAtPosition(i)).n)) {
					clickRow(games, i);
				}
			}
		}
		assertTrue(openStarted(main) instanceof BuySsqActivity);

		signIn();
		// buySsq returns the new order's id, which the order detail opened from the user centre
		// must carry as its "id" extra.
		String id = buySsq(1);
		main.findViewById(R.id.userCenterTab).performClick();
		final ListView orders = first(main.userCenterView, ListView.class);
		// Row 1 is the one clicked, so the wait needs at least two rows.
		waitFor("the order in the user centre", () -> orders.getCount() > 1);
		clickRow(orders, 1);
		OrderDetailActivity detail = openStarted(main);
		assertEquals(id, detail.getIntent().getStringExtra("id"));

		main.userCenterView.findViewById(R.id.settingsImageView).performClick();
		final Activity settings = openStarted(main);
		waitFor("the settings", () -> visibleText(settings.getWindow().getDecorView()).contains("彩种排序"));

		main.findViewById(R.id.lotteryOpenTab).performClick();
		final ListView draws = first(main.findViewById(R.id.scroller), ListView.class);
		waitFor("the draws", () -> visibleText(draws).contains("双色球"));
		for (int i = 0; i < draws.getCount(); i++) { // a row's own click listener (adapter/LotteryOpenClickListener)
			View row = rowOnScreen(draws, i);
			if (visibleText(row).startsWith("双色球")) {
				// clickable finds the view under the row that holds the listener, which need not
				// be the row itself.
				clickable(row).performClick();
				break;
			}
		}
		assertTrue(openStarted(main) instanceof LotteryOpenHistoryActivity);
	}

	/** The extras the callers of the activity pass (see each caller named). */
	static Bundle extras(String name) {
		Bundle b = new Bundle();
		switch (name) {
		case ".AccountDeatilActivity": b.putInt("type", 1); break; // pay/AccountDetailNavCallback
		case ".BindMobileActivity": b.putString("token", "t"); b.putString("from", "qq"); b.putString("mobile", ""); break; // uitl/PartnerLoginCallback
		case ".BrowserActivity": b.putString("url", "http://127.0.0.1:1/help/safe.html"); b.putString("title", "购彩安全"); break; // NewGuyHelpActivity
		case ".BuyRecordListActivity": b.putString("gc", "ssq"); break; // buy/BuyBaseActivity
		case ".EditBankCardNewActivity": b.putInt("type", 1); b.putString("bindName", "张三"); b.putString("bindMobile", MOBILE); break; // UserInfoActivity
		case ".FeedbackActivity": b.putString("orderid", "1"); break; // OrderDetailActivity
		case ".GetBackPasswordActivity": case ".RegisterActivity": b.putString("phone", MOBILE); break; // LoginActivity
		case ".HemaiDetailActivity": case ".OrderDetailActivity": case ".ZhuiqiDetailActivity": b.putString("id", "1"); b.putBoolean("isUnpay", false); break; // UserCenterNewView rows
		case ".HemaiStartActivity": b.putSerializable("betlist", ssqBetList(20)); break; // buy/BuyBaseActivity
		case ".IdentityActivity": b.putInt("type", 0); b.putBoolean("isCanOnlyCXK", true); b.putString("from", ReturnChargeActivity.class.toString()); break; // UserCenterNewView
		case ".InfosPushSetting": b.putInt("type", 1); break; // view/MoreView
		// No break here: both detail activities fall through and also get the history's gamecode
		// and gamename.
		case ".LotteryOpenDetailActivity": case ".LotteryOpenDetailNewActivity": b.putString("issue", ssqIssue()); // OpenHistoryItemClickListener
		case ".LotteryOpenHistoryActivity": b.putString("gamecode", "ssq"); b.putString("gamename", "双色球"); break; // adapter/LotteryOpenClickListener
		case ".LotteryOpenJcBdHistoryActivity": b.putString("gamecode", "Sporttrey401"); b.putString("gamename", "北京单场"); break; // buy/BuyJcBaseActivity
		case ".LotteryOpenJcJzJlHistoryActivity": b.putString("gamecode", "Sporttrey320"); b.putString("gamename", "竞彩足球"); b.putString("endTime", ""); break;
		case ".LotterySortActivity": b.putSerializable("lotterylist", new ArrayList<BuyHallModel>(BuyHallView.allModels)); break; // view/BuyHallView
		case ".OptimizeActivity": // buy/BuyJcBaseActivity: two matches, win and draw picked in each, 2-match pass
			ArrayList<JcListItemNewModel> picked = new ArrayList<JcListItemNewModel>();
			for (int seq = 1; seq <= 2; seq++) {
				JcListItemNewModel m = new JcListItemNewModel();
				m.Seq = seq; m.scheduleId = "" + seq; m.issue = "20141215"; m.IssueShort = "周一00" + seq; m.host = "主队" + seq; m.guest = "客队" + seq;
				m.oddList = new ArrayList<String>(java.util.Arrays.asList("1.50", "3.20", "5.00"));
				// Of the three odds per match, entries 0 and 1 are picked.
				m.chooseItemList[0] = true; m.chooseItemList[1] = true;
				picked.add(m);
			}
			b.putString("gameCode", "Sporttrey320"); b.putString("codeMap", "0"); b.putString("issue", "20141215"); b.putInt("beishu", 1); b.putSerializable("selectedList", picked); break;
		case ".OrderDetail4ZhuiqiActivity": b.putString("id", "1"); b.putBoolean("isUnpay", false); b.putString("issue", ssqIssue()); b.putString("style", "normal"); b.putString("from", "zhuiqi"); break; // ZhuiqiDetailActivity
		case ".OrderIssueDetailActivity": b.putString("orderId", "1"); break; // OrderDetailActivity
		case ".PassWordActivity": b.putBoolean("igval", true); b.putString("mobile", MOBILE); break; // UserInfoActivity
		case ".ShuoMingActivity": b.putString("type", "jf"); break; // JifenRuleClick
		case ".WanfaActivity": b.putString("gamecode", "ssq"); break; // OpenWanfaClickListener
		case ".chart.TrendChartsAllOmissionActivity": b.putString("gamecode", "024"); b.putString("playcode", ""); break; // buy/BuyBaseActivity.openTrendCharts
		case ".buy.kuai3.NewBuyKuai3Activity": b.putString("gamecode", "024"); break; // AppUtils.startGameActivity
		case ".buy.BuyJcZuCaiActivity": b.putString("gamecode", "ZuCai9"); break;
		case ".jcanalysis.JcBifenzhiboActivity": b.putBoolean("isJz", true); break; // view/OpenScoreLiveListener
		case ".jcanalysis.JingjicaiAnalysisActivity": case ".jcanalysis.JingjicaiAnalysisJLActivity": // MainActivity.handlePushPayload
			JcListItemNewModel match = new JcListItemNewModel();
			match.host = "阿森纳";
			match.guest = "切尔西";
			b.putString("scheduleId", "1"); b.putString("title", "赛事分析"); b.putSerializable("gameModel", match); b.putInt("tabIndex", 4); break;
		case ".jcanalysis.OddsChangeActivity": case ".jcanalysis.SameHistroyOddsActivity": // jcanalysis/LetgoalInfoAdapter
		case ".jcanalysis.OddsChangeJlActivity": case ".jcanalysis.SameHistroyJlOddsActivity": // jcanalysis/LetgoalJlAdapter
			LetgoalModel.LetgoalInfo info = new LetgoalModel.LetgoalInfo();
			info.CompanyId = 3; info.Name = "澳门"; info.OddsId = 1;
			ArrayList<LetgoalModel.LetgoalInfo> infos = new ArrayList<LetgoalModel.LetgoalInfo>();
			infos.add(info);
			b.putString("scheduleId", "1"); b.putString("oddsId", "1"); b.putInt("companyId", 3); b.putInt("flag", 3); b.putString("Name", "澳门"); b.putSerializable("infos", infos); break;
		case ".leauge.BasketballMatchPlayerActivity": b.putInt("type", 1); b.putInt("sclassId", 1); break; // adapter/BasketballChildClickListener
		case ".leauge.LeagueMatchDetailActivity": b.putString("leagueMatchName", "英超"); b.putString("sclassId", "36"); break; // adapter/MatchClickListener
		case ".pay.RechargeResultActivity": b.putInt("type", 5); b.putString("czurl", "http://127.0.0.1:1/pay"); break; // pay/TenpaySubmitResponseHandler
		case ".usercenter.UserLevelActivity": case ".usercenter.UserPrivilegeActivity": b.putInt("level", 1); break; // usercenter/LevelExplainListener
		case ".TouchImageViewActivity": b.putString("data", "http://127.0.0.1:1/pic.png"); break; // adapter/MsgListAdapter
		}
		return b;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void everyActivityInTheManifestOpens() throws Exception {
		signIn();
		ActivityController<MainActivity> hub = startController();
		MainActivity main = hub.get();
		// The hub stays as the starter but goes to the background (never destroyed: its Destroy exits the process), so
		// its banner, turning every 5 s, draws no frames while the other screens are set up.
		hub.pause().stop();
		ArrayList<String> failed = new ArrayList<String>();
		// The manifest is read from the source tree, so the test must run with the module
		// directory as its working directory.
		String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
		// Only tags written exactly as <activity android:name="..." match. Each name is appended
		// to the package, so .chart.TrendChartsAllOmissionActivity becomes
		// com.brarevio.lottery.chart.TrendChartsAllOmissionActivity.
		Matcher m = Pattern.compile("<activity android:name=\"([^\"]+)\"").matcher(manifest);
		while (m.find()) {
			Class<?> cls = Class.forName("com.brarevio.lottery" + m.group(1));
			Bundle extras = extras(m.group(1));
			Intent intent = new Intent(main, cls);
			// An empty bundle is not attached, so such an intent carries no extras at all.
			if (!extras.isEmpty()) {
				intent.putExtras(extras);
			}
			if (cls == AliLoginActivity.class) { // the Alipay sign-in's answer, handed over by its VIEW intent filter
				// setClass keeps the VIEW action and the uri while aiming the intent at
				// AliLoginActivity.
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("authresult://com.ali.auth.callback:80/?resultCode=6001"));
				intent.setClass(main, cls);
			}
			opens(cls.asSubclass(Activity.class), intent, failed);
		}
		for (GameModel game : CbbApplication.gameModels.values()) { // the hall's and the buy screens' own starts
			if (game.cls != null) {
				// The intent that startGameActivity started is replayed in a new activity. The
				// chart button is tried only when that screen opened, has R.id.info_icon and the
				// game names a chart class.
				AppUtils.startGameActivity(main, game, null);
				Intent intent = shadowOf(main).getNextStartedActivity();
				Activity buy = opens(game.cls.asSubclass(Activity.class), intent, failed);
				View chart = buy == null ? null : buy.findViewById(R.id.info_icon); // buy/BuyBaseActivity: the chart button
				if (game.chartCls != null && chart != null) {
					chart.performClick();
					Intent charts = shadowOf(buy).getNextStartedActivity();
					// No start, or a start of another class, is a failure in itself, and no chart
					// screen is then opened.
					if (charts == null || !charts.getComponent().getClassName().equals(game.chartCls.getName())) {
						failed.add(game.gameCode + "'s chart button opened " + charts);
					} else {
						opens(game.chartCls.asSubclass(Activity.class), charts, failed);
					}
				}
			}
		}
		// Comparing with an empty string puts every failure, one per line, into the assertion
		// message.
		assertEquals("screens that did not open", "", String.join("\n", failed));
	}

	/**
	 * Returns the built activity, or null when setup or the checks threw; in both cases a problem
	 * goes into failed rather than being thrown.
	 */
	static Activity opens(Class<? extends Activity> cls, Intent intent, ArrayList<String> failed) {
		try {
			Activity a = Robolectric.buildActivity(cls, intent).setup().get();
			// Gives the screen 100 ms of the app's clock to load before it is judged.
			settle(100);
			if (!showsSomething(a.findViewById(android.R.id.content))) {
				failed.add(cls.getName() + " shows nothing");
			}
			// The screenshot goes under the buildDir system property, or under target when that is
			// not set.
			screenshot(a, System.getProperty("buildDir", "target") + "/screens/" + cls.getSimpleName() + ".png");
			return a;
		} catch (Throwable t) {
			StackTraceElement at = null;
			// The first frame in the app's own package is kept, so the report points at app code;
			// at stays null when there is none.
			for (StackTraceElement e : t.getStackTrace()) {
				if (at == null && e.getClassName().startsWith("com.brarevio")) {
					at = e;
				}
			}
			failed.add(cls.getName() + " " + intent.getExtras() + ": " + t + " at " + at);
			return null;
		}
	}

	@Test
	public void everyServiceAndReceiverRuns() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// startCommand(0, 1): no flags, start id 1.
		Robolectric.buildService(InfosPushService.class, new Intent(app, InfosPushService.class)).create().startCommand(0, 1);
		for (String action : new String[] { Intent.ACTION_BOOT_COMPLETED, "android.net.conn.CONNECTIVITY_CHANGE" }) {
			// Exactly one registered receiver must match each action before it is sent.
			assertEquals(action, 1, shadowOf((android.app.Application) app).getReceiversForIntent(new Intent(action)).size());
			app.sendBroadcast(new Intent(action));
		}
		settle(200);
		// Some broadcast sent in response must carry the action extra initwifi.
		assertTrue(shadowOf((android.app.Application) app).getBroadcastIntents().stream().anyMatch(i -> "initwifi".equals(i.getStringExtra("action"))));

		MainActivity main = start();
		AppUtils.sendMsgBroadcast(main, "into_findhall");
		settle(200);
		// into_findhall must switch MainActivity to tab 3; the push below must switch it back to
		// tab 0 and start MainActivity again.
		assertEquals(3, main.currentTab);
		Intent push = new Intent("com.igexin.sdk.action").putExtra("action", 10001).putExtra("payload", "{\"action001\":\"buyhall\"}".getBytes());
		// The push intent, with action 10001 and a JSON payload as bytes, is handed straight to
		// PushReceiver.onReceive instead of being broadcast.
		new PushReceiver().onReceive(app, push);
		settle(200);
		assertEquals(0, main.currentTab);
		assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Each receiving screen is set up before its message is sent, and the one settle below
		// lets all of them be handled before the checks.
		Robolectric.buildActivity(EditBankCardNewActivity.class, new Intent(app, EditBankCardNewActivity.class).putExtras(extras(".EditBankCardNewActivity"))).setup();
		AppUtils.sendMsgBroadcast(app, "update_banks");
		Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		Bundle b = new Bundle();
		b.putString("title", "客服");
		b.putString("content", "您的问题已处理");
		AppUtils.sendLocalBroadcast(app, "actionpushinfofeedback", b);
		Robolectric.buildActivity(TrendChartsAllOmissionActivity.class, new Intent(app, TrendChartsAllOmissionActivity.class)
				.putExtras(extras(".chart.TrendChartsAllOmissionActivity"))).setup();
		AppUtils.sendMsgBroadcast(app, "actionSearchForAllOmission");
		BuySsqActivity ssq = Robolectric.buildActivity(BuySsqActivity.class).setup().get();
		// Six numbers before the bar and one after, which the buy screen must then count as 1注.
		Intent choose = new Intent("com.brarevio.lottery.msg").putExtra("action", "ballviewchoose").putExtra("number", "01,02,03,04,05,06|07")
				.putExtra("playcode", "001-01-01");
		app.sendBroadcast(choose);
		settle(500);
		assertTrue(visibleText(feedback.getWindow().getDecorView()).contains("您的问题已处理"));
		// The screen's visible text is the assertion message, so a failure shows what it held.
		assertTrue(visibleText(ssq.getWindow().getDecorView()), visibleText(ssq.getWindow().getDecorView()).contains("1注"));
	}
}
