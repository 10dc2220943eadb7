/*
 * Checks behaviour that the buy screens share, using the helpers of BuyScreenTestSupport.
 * pick(screen, area, indexes…) selects balls in one area, and tap presses views by id. It covers
 * where the chart, help and news links lead, and the gates on confirming a bet: login, an open
 * issue, minimum ball counts and the dan limit. Also covered are an empty bet list, the multiple
 * and chase-multiple floors, the latest draw on the issue bars, reloading the issue when the
 * countdown ends, and the omission and hot-cold figures.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.chart.TrendChartsSsqActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** What every buy screen shares: the chart and help links, and the checks before a pick or an order is taken. */
public class BuyBaseActivityTest extends BuyScreenTestSupport {

	@Test
	public void theInfoIconOpensTheChartAndTheHelpLinkTheBrowser() throws Exception {
		BuySsqActivity ssq = open("ssq");
		tap(ssq, 2131165359);
		Intent chart = shadowOf(ssq).getNextStartedActivity();
		assertEquals(TrendChartsSsqActivity.class.getName(), chart.getComponent().getClassName());
		assertEquals("ssq", chart.getStringExtra("gamecode"));

		BuyPaiLie5Activity pl5 = open("PaiLieWu"); // no native chart: the chart page
		tap(pl5, 2131165359);
		Intent page = shadowOf(pl5).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
		// A game without a native chart opens BrowserActivity, with the game and play code in the
		// URL.
		assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("?n=PaiLieWu&playcode=109-00-01&switchplay=1"));

		tap(pl5, 2131165277); // 机选: the guide, 5 bets into the list
		tap(pl5, 2131165381);
		// The help line sits in the list's last row, below the generated bets.
		tap(rowOnScreen(pl5.listView, pl5.listView.getCount() - 1), 2131165320); // the bet list's help line
		Intent help = shadowOf(pl5).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), help.getComponent().getClassName());
		assertTrue(help.getStringExtra("url").contains("help/detail.html?nid=2319"));
	}

	@Test
	public void theTitleTabsNewsOpensTheGamesNewsList() throws Exception {
		BuySsqActivity a = open("ssq");
		tap(a.topBar, com.brarevio.lottery.R.id.top_view_header_layout); // the tabs
		assertTrue(tapText(a.tabsLayout, "资讯"));
		BrowserActivity news = openStarted(a);
		String url = shadowOf((android.webkit.WebView) news.findViewById(com.brarevio.lottery.R.id.base_webview)).getLastLoadedUrl();
		// The news list URL is built on ApiUrls.newsBaseUrl.
		assertTrue(url, url.startsWith(com.brarevio.lottery.uitl.ApiUrls.newsBaseUrl + "list_30_1.html"));
	}

	@Test
	public void confirmingNeedsALoginAndAnOpenIssue() throws Exception {
		BuySsqActivity a = open("ssq");
		pick(a, 0, 0, 1, 2, 3, 4, 5);
		pick(a, 1, 0);
		tap(a, 2131165280);
		assertEquals("你还没有登录 ，请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The login check runs before the bet is added, so the list stays empty.
		assertEquals(0, a.buyListItems.size());

		signIn();
		a.countdown = 0; // the issue has closed and the next one is not loaded yet
		tap(a, 2131165280);
		waitFor("the wait dialog", () -> dialogText().contains("正在努力为您加载期次"));
		// With no open issue, confirming shows the loading dialog and still adds nothing.
		assertEquals(0, a.buyListItems.size());
	}

	@Test
	public void tooFewBallsAreRefused() throws Exception {
		signIn();
		BuySsqActivity ssq = open("ssq");
		// Five red balls are one short of the six that 双色球 needs.
		pick(ssq, 0, 0, 1, 2, 3, 4);
		pick(ssq, 1, 0);
		tap(ssq, 2131165280);
		assertEquals("红球个数必须大于6个", ShadowToast.getTextOfLatestToast());
		pick(ssq, 0, 5);
		pick(ssq, 1, 0);
		tap(ssq, 2131165280);
		// With six reds picked, the blue area is now what fails the check.
		assertEquals("蓝球个数必须大于1个", ShadowToast.getTextOfLatestToast());

		Buy3DActivity d3 = open("3d");
		pick(d3, 0, 1);
		// The middle area is left empty, so its count check fails.
		pick(d3, 2, 1);
		tap(d3, 2131165280);
		assertEquals("十位个数必须大于1个", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ssq.buyListItems.size() + d3.buyListItems.size());
	}

	@Test
	public void tooManyDansAreRefused() throws Exception {
		BuySsqActivity a = open("ssq");
		pick(a, 0, 33, 0, 1, 2, 3, 4, 5);
		assertEquals("胆码最多只能选择5个", ShadowToast.getTextOfLatestToast());
		// After the first pick, only five of the following six are kept; the refused one leaves
		// the count at 5.
		assertEquals(5, area(a, 0).getSelectedCount());
	}

	@Test
	public void aClearedListHasNoTotalsAndCannotBeChasedOrOrdered() throws Exception {
		signIn();
		BuySsqActivity a = open("ssq");
		tap(a, 2131165277); // 机选: the guide, 5 bets into the list
		tap(a, 2131165381);
		// 5 bets × 1 multiple × 1 issue come to 10 元, that is 2 per bet.
		assertTrue(visibleText(a.betListBottomBar).contains("5注1倍1期\n10元"));
		tap(a, 2131165383); // 清空
		String totals = visibleText(a.betListBottomBar);
		assertFalse(totals, totals.contains("注") || totals.contains("元"));
		tap(a, 2131165386);
		assertEquals("请先选择号码", ShadowToast.getTextOfLatestToast());
		assertTrue(tapText(a.betListTopBar, "发起合买"));
		assertEquals("请至少选择1注号码", ShadowToast.getTextOfLatestToast());
		tap(a, 2131165259);
		// The order button still opens its confirm dialog, now with a payment of 0.
		waitFor("the confirm dialog", () -> dialogText().contains("支付金额:0"));
	}

	@Test
	public void aMultipleOfZeroIsRefused() throws Exception {
		signIn();
		BuySsqActivity a = open("ssq");
		tap(a, 2131165277); // 机选: the guide, 5 bets into the list
		tap(a, 2131165381);
		android.widget.EditText multiple = (android.widget.EditText) a.multipleCountSelect.findViewById(com.brarevio.lottery.R.id.value);
		assertTrue(seen(multiple));
		assertEquals("1", multiple.getText().toString());
		multiple.setText("0"); // the field puts 1 back
		assertEquals("投注倍数必须大于1", ShadowToast.getTextOfLatestToast());
		tap(a, 2131165259);
		// Because the field reset itself, the dialog reports 1倍.
		waitFor("the confirm dialog", () -> dialogText().contains("5注 1倍 1期"));
	}

	@Test
	public void aChasePlanFromAStartMultipleOfZeroStartsAtOne() throws Exception {
		signIn();
		BuyBaseActivity a = open("106");
		play(a, 3); // 任选5
		pick(a, 0, 0, 1, 2, 3, 4);
		confirm(a);
		tap(a, 2131165386); // 追号
		tap(a.chaseView, com.brarevio.lottery.R.id.tvOption50); // 智能追号
		((android.widget.EditText) a.chaseView.findViewById(com.brarevio.lottery.R.id.etMinRatio)).setText("30");
		// The minus button takes the start multiple from 1 to 0.
		tap(a.chaseView.findViewById(com.brarevio.lottery.R.id.nsvMaxTimes), com.brarevio.lottery.R.id.minus); // 起始倍数 0
		tap(a.chaseView, com.brarevio.lottery.R.id.btnConfirm); // 生成方案
		android.widget.ListView plan = (android.widget.ListView) a.chaseView.findViewById(com.brarevio.lottery.R.id.lvGaopin);
		// The smart plan lists 10 issues, and it raises the first issue's multiple from 0 to 1.
		assertEquals(10, plan.getCount());
		android.widget.TextView first = (android.widget.TextView) rowOnScreen(plan, 0).findViewById(com.brarevio.lottery.R.id.value);
		assertEquals("1", first.getText().toString()); // the first issue's multiple
	}

	/** The server's latest drawn issue of a game. */
	private String latest(String game) {
		// drawn(game, now, 1) lists the latest drawn issue; get(0) is that issue.
		return server.state().games().drawn(server.state().games().game(game), server.state().now(), 1).get(0).issue;
	}

	@Test
	public void theLatestDrawEndsTheDrawsAndShowsOnTheIssueBars() throws Exception {
		BuyBaseActivity ssc = open("018");
		toggleDraws(ssc);
		String issue = latest("018");
		String last = visibleText(rowOnScreen(ssc.omissionListView, ssc.omissionListView.getCount() - 2)); // above the tip row
		// The last draw row must show the issue's last three digits with 期, and no row may still
		// be waiting for a draw.
		assertTrue(last, last.contains(issue.substring(issue.length() - 3) + "期"));
		assertFalse(visibleText(ssc.omissionListView).contains("开奖中"));

		issue = latest("024");
		String k3 = visibleText(open("024").kuai3IssueView);
		// The 024 bar shows the issue from its ninth character, and the poker3 bar from its
		// seventh. Each must show a finished draw, not a waiting or loading text.
		assertTrue(k3, k3.contains(issue.substring(8) + "期:") && !k3.contains("等待开奖") && !k3.contains("期次获取中"));
		issue = latest("poker3");
		String poker = visibleText(open("poker3").klpk3IssueView);
		assertTrue(poker, poker.contains(issue.substring(6) + "期:") && !poker.contains("等待开奖") && !poker.contains("期次获取中"));
	}

	@Test
	public void theIssueReloadsWhenTheCountdownEnds() throws Exception {
		BuyBaseActivity a = open("bozhong31");
		a.countdown = 1;
		// Starting from 1, the countdown runs out and the issue reloads; a value above 1
		// afterwards means the new issue's time arrived.
		waitFor("the reload", () -> a.countdown > 1);
		assertTrue(a.countdownText.getText().toString(), a.countdownText.getText().toString().contains(":"));
	}

	@Test
	public void theBallsShowOmissionOrHitCounts() throws Exception {
		BuySsqActivity a = open("ssq");
		tap(a.topBar, com.brarevio.lottery.R.id.top_view_header_layout); // the tabs
		tap(a, 2131165363); // 遗漏
		android.widget.TextView lost = (android.widget.TextView) area(a, 0).findViewById(com.brarevio.lottery.R.id.tv_lost);
		waitFor("the omission", () -> seen(lost) && lost.getText().length() > 0);
		tap(a.topBar, com.brarevio.lottery.R.id.top_view_header_layout);
		tap(a, 2131165366); // 冷热
		waitFor("the hit counts", () -> a.coldHotData.model != null);
		// chartMode is static on BuyBaseActivity, so it is shared by every buy screen in the same
		// process.
		assertEquals(2, BuyBaseActivity.chartMode);
		assertTrue(area(a, 1).getItems().get(0).lostStr.length() > 0);
	}
}
