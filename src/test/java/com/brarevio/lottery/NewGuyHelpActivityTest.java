/*
 * Covers the help-centre, promotion, browser and play-rule screens by building each activity with
 * its intent extras. Each test then checks what the screen shows or which screen it starts. Views
 * are found by numeric resource id or by the words a user sees, and reveal scrolls them onto the
 * screen before they are clicked. The URL a browser was told to load is read from its WebView's
 * shadow.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Help centre, promotions, the in-app browser and the play rules. */
public class NewGuyHelpActivityTest extends P1Support {

	@Test
	public void helpTopicsLoadAndOpenTheirArticleInTheBrowser() throws Exception {
		final NewGuyHelpActivity a = Robolectric.buildActivity(NewGuyHelpActivity.class).setup().get();
		// Looked up by its numeric resource id. Its text arrives only after the topics load, hence
		// the wait on the exact question.
		final TextView firstTopic = (TextView) a.findViewById(2131166586);
		waitFor("the topics", () -> firstTopic.getText().toString().equals("提款多久到账？"));
		// the screen scrolls down to its topics, and each shortcut has its word
		reveal(firstTopic);
		assertTrue(seen(firstTopic));
		firstTopic.performClick();
		BrowserActivity browser = openStarted(a);
		// Only the path is compared, so the host the browser uses does not matter.
		assertTrue(Shadows.shadowOf(browser.webView).getLastLoadedUrl().contains("/article/6393.html"));
		TextView game = (TextView) a.findViewById(2131166565);
		// The shortcut area is scrolled into view first, so the 双色球 word is on screen when clicked
		// by text.
		reveal(game);
		Views.click(a.getWindow().getDecorView(), "双色球");
		browser = openStarted(a);
		assertTrue(Shadows.shadowOf(browser.webView).getLastLoadedUrl().contains("/intro/0.html"));
		reveal(a.findViewById(2131165589));
		Views.click(a.getWindow().getDecorView(), "登录");
		// The login shortcut starts LoginActivity rather than acting in place.
		assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void browserWithoutAUrlSaysSo() {
		// Without a url extra the browser only shows this toast; the title alone is not enough.
		Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("title", "x")).setup();
		assertEquals("链接地址有误", toast());
		BrowserActivity noTop = Robolectric.buildActivity(BrowserActivity.class,
				new Intent().putExtra("url", "https://m.lottery.example/a.html").putExtra("type", "type_notopview")).setup().get();
		assertEquals(View.GONE, noTop.findViewById(R.id.top_pnl).getVisibility());
	}

	@Test
	public void promotionsListEndedOnesLastAndARowOpensItsPage() throws Exception {
		final HuodongActivity a = Robolectric.buildActivity(HuodongActivity.class).setup().get();
		// The list fills asynchronously. Three entries are expected, with the ended promotion
		// sorted to the last index.
		waitFor("the promotions", () -> a.huodongList.size() == 3);
		assertEquals("新用户充值送彩金", a.huodongList.get(0).t);
		assertEquals("上周加奖活动", a.huodongList.get(2).t);
		Views.click(a.getWindow().getDecorView(), "新用户充值送彩金"); // a tap on the row opens its page
		BrowserActivity page = openStarted(a);
		// The row opens the browser on that promotion's own page.
		assertTrue(Shadows.shadowOf(page.webView).getLastLoadedUrl().contains("/huodong/2.html"));
	}

	@Test
	public void playRulesShowTheGamesTextOrSayThereIsNone() {
		WanfaActivity ssq = Robolectric.buildActivity(WanfaActivity.class, new Intent().putExtra("gamecode", "ssq")).setup().get();
		assertTrue(visibleText(ssq.getWindow().getDecorView()).contains("双色球玩法介绍"));
		WanfaActivity unknown = Robolectric.buildActivity(WanfaActivity.class, new Intent().putExtra("gamecode", "nogame")).setup().get();
		assertTrue(visibleText(unknown.getWindow().getDecorView()).contains("暂无介绍"));
		ShuoMingActivity jf = Robolectric.buildActivity(ShuoMingActivity.class, new Intent().putExtra("type", "jf")).setup().get();
		assertTrue(visibleText(jf.getWindow().getDecorView()).contains("积分"));
	}
}
