/*
 * Holds the shared helpers the channel-screen tests call, and tests the recharge centre and its
 * channel list. open builds an activity through Robolectric's full lifecycle.
 * signInWithACreditCard prepares a verified, signed-in account with one bound credit card. tap and
 * type act on a view only after reveal brings it on screen, and started reads the next activity
 * the screen asked to start. The tests check which channel screen each entry launches and that a
 * signed-out user is sent to login.
 */
package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.LotteryServer;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The recharge centre and the channel list (view/RechargeMoreView) the channel screens carry. */
public class RechargeActivityTest extends LotteryTestSupport {

	/**
	 * With no intent given, a plain one naming the activity class is built. setup() runs create,
	 * start and resume before returning, so anything the screen does on start-up, such as
	 * redirecting and finishing, has already happened when the caller gets it.
	 */
	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		if (intent == null) {
			intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Gives the seeded account an identity, signs it in and binds a credit card through the app's own request. */
	static Account signInWithACreditCard(LotteryServer server) throws Exception {
		// The identity must be in place before signing in and binding, or the channel screens
		// refuse the user.
		Account account = server.state().accountByMobile(MOBILE);
		account.identityName = "张三";
		account.identityCard = "110101199001011234";
		signIn();
		HashMap<String, String> bind = new HashMap<String, String>();
		bind.put("bankcardid", "1");
		bind.put("bankno", "6259650000000000001");
		bind.put("type", "creditcard");
		// The bind is posted through the app's HttpClientHelper after signIn, so it carries the
		// session and lands on this account. The returned object is the server's own account,
		// whose banks list then holds the bound card.
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetBankBindUrl(), bind);
		return account;
	}

	/** Taps the view as a finger would: its scroll view brought to it, it must be on screen. */
	static void tap(View view) {
		reveal(view);
		// The assertion fails the test when the view is hidden or scrolled out of reach, rather
		// than clicking something a user could not reach.
		assertTrue("not on screen", seen(view));
		view.performClick();
	}

	/** Types into the field as a user does: it must be on screen. */
	static void type(View field, String text) {
		reveal(field);
		// Like tap, typing is refused for a field the user could not see. The cast below throws
		// ClassCastException if the id names a view that is not an EditText.
		assertTrue("not on screen", seen(field));
		((EditText) field).setText(text);
	}

	static String started(Activity from) {
		// getNextStartedActivity takes the intent off the shadow's queue, so two calls in a row
		// report two different starts; null means nothing was started.
		Intent next = shadowOf(from).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void theCentreOpensTheAlipayAndUnionPayScreens() {
		signIn();
		RechargeActivity centre = open(RechargeActivity.class, null);
		assertTrue(visibleText(centre.getWindow().getDecorView()).contains("支付宝快捷充值"));
		// Each click is checked right after it, because started() consumes the intent it reports.
		Views.click(centre.getWindow().getDecorView(), "支付宝快捷充值");
		assertEquals(AlipayFastActivity.class.getName(), started(centre));
		Views.click(centre.getWindow().getDecorView(), "银联语音充值");
		assertEquals(YinlianYuyinActivity.class.getName(), started(centre));
	}

	@Test
	public void theCentreSendsASignedOutUserToLogin() {
		// The centre is opened without signIn, so it redirects to login, shows the toast and
		// finishes during setup.
		RechargeActivity centre = open(RechargeActivity.class, null);
		assertEquals(LoginActivity.class.getName(), started(centre));
		assertEquals("你还没有登录 ，请先登录", ShadowToast.getTextOfLatestToast());
		assertTrue(centre.isFinishing());
	}

	@Test
	public void theMoreViewListsTheOtherChannels() {
		signIn();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlipayFastActivity.class).putExtra("times", 1);
		AlipayFastActivity screen = open(AlipayFastActivity.class, intent);
		View more = screen.findViewById(R.id.rechargeMoreView);
		// The more view starts collapsed: expand_panel stays hidden until expand_button is tapped.
		assertTrue(seen(more) && !seen(more.findViewById(R.id.expand_panel)));
		tap(more.findViewById(R.id.expand_button));
		assertTrue(visibleText(more).contains("信用卡一键充值"));
		// rows and screens are parallel arrays, so row i must start screens[i]. An entry added to
		// one must be added to the other at the same index.
		int[] rows = {R.id.alipay_wap, R.id.alipay_wap_fast, R.id.tenpay_wap, R.id.chongzhika, R.id.yinlian_mobile,
				R.id.yeepay_creditcard, R.id.creditcard_yuyin};
		Class<?>[] screens = {AlipayWapActivity.class, AlipayWapFastActivity.class, TenpayWapActivity.class,
				ChongzhikaActivity.class, YinlianMobileActivity.class, YeepayCreditcardActivity.class,
				CreditcardYuyinActivity.class};
		// Because started() consumes each intent, the check after every tap sees only that tap's
		// start.
		for (int i = 0; i < rows.length; i++) {
			tap(more.findViewById(rows[i]));
			assertEquals(screens[i].getName(), started(screen));
		}
	}
}
