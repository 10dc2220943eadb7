/*
 * Drives LoginActivity against the local server: password login and what it stores, the server's
 * refusals, empty-field checks, and the partner sign-ins, which in the test environment end
 * without signing anyone in. Success is judged by the screen finishing and by the static session
 * in CbbApplication. Because that session is reset to an empty token before each test, an empty
 * token afterwards means no login happened.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.ShareLogin;

import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class LoginActivityTest extends P1Support {

	private static LoginActivity open() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/**
	 * Fills both fields and taps login. The request runs in the background, so callers wait for
	 * its effect rather than asserting at once.
	 */
	private static void login(LoginActivity a, String mobile, String password) {
		type(a.getWindow().getDecorView(), R.id.mobile_edit_text, mobile);
		type(a.getWindow().getDecorView(), R.id.password_edit_text, password);
		tap(a, R.id.login_button);
	}

	@Test
	public void logsInStoresTheSessionAndRemembersThePhone() throws Exception {
		final LoginActivity a = open();
		((CheckBox) a.findViewById(R.id.login_check)).setChecked(true);
		login(a, MOBILE, PASSWORD);
		waitFor("login", () -> a.isFinishing());
		assertEquals(server.state().accountByMobile(MOBILE).token, CbbApplication.token);
		// 1000.0 is the seeded account's money, copied into CbbApplication.balance at login.
		assertEquals(1000.0, CbbApplication.balance, 0.001);
		assertEquals(MOBILE, AppUtils.getPreference(a, "cache_mobilenum"));
		assertEquals(PASSWORD, AppUtils.getPreference(a, "cache_password"));
		// the next login screen is filled in from what was remembered
		LoginActivity again = open();
		assertTrue(visibleText(again.getWindow().getDecorView()).contains(MOBILE));
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		final LoginActivity a = open();
		login(a, MOBILE, "654321");
		waitFor("the message", () -> dialogText().contains("密码错误，请重新输入"));
		assertEquals("", CbbApplication.token);
	}

	@Test
	public void unknownNumberOffersToRegister() throws Exception {
		final LoginActivity a = open();
		login(a, "13900000009", PASSWORD);
		waitFor("the offer", () -> dialogText().contains("13900000009未在彩88注册"));
		clickDialog("去注册");
		assertEquals(RegisterActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyFieldsAreRefused() throws Exception {
		LoginActivity a = open();
		login(a, "", PASSWORD);
		assertEquals("请输入手机号", toast());
		// A single space is refused like an empty field, so the password check must treat
		// whitespace as nothing.
		login(a, MOBILE, " ");
		assertEquals("请输入密码", toast());
		tap(a, R.id.clear_mobileedittext); // the × beside the number empties it
		assertEquals("", ((EditText) a.findViewById(R.id.mobile_edit_text)).getText().toString());
		assertFalse(a.isFinishing());
	}

	@Test
	public void partnerSignInIsCancelledAndTheLoginScreenStays() throws Exception {
		LoginActivity a = open();
		tap(a, R.id.log_qq_button);
		// The partner's authorisation does not complete here, and the screen reports it in a toast
		// beginning with the partner's name.
		assertTrue(toast().startsWith("QZone 授权未完成"));
		tap(a, R.id.log_sina_button);
		assertTrue(toast().startsWith("SinaWeibo 授权未完成"));
		settle(300);
		assertFalse(a.isFinishing());
		assertEquals("", CbbApplication.token);
	}

	@Test
	public void alipaySignInIsCancelledThroughItsRedirectAndSignsNoOneIn() throws Exception {
		LoginActivity login = open();
		Views.click(login.getWindow().getDecorView(), "支付宝");
		assertTrue(toast().startsWith("支付宝授权未完成"));
		// the SDK answers on the sign-in's redirect, which AliLoginActivity handles
		Intent intent = Shadows.shadowOf(login).getNextStartedActivity();
		// The redirect carries resultCode 6001, which AliLoginActivity is expected to show as its
		// status code before closing.
		assertEquals("authresult://com.ali.auth.callback:80?resultCode=6001", intent.getDataString());
		final AliLoginActivity a = Robolectric.buildActivity(AliLoginActivity.class, intent).setup().get();
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("状态代码为：6001"));
		waitFor("the screen to close", () -> a.isFinishing());
		assertEquals("", CbbApplication.token);
	}

	@Test
	public void partnerTokenWithoutABoundPhoneOpensMobileBinding() throws Exception {
		final LoginActivity a = open();
		// Calls the partner login directly with an id the server has no phone bound to. The screen
		// then hands over to BindMobileActivity and passes the partner name in the from extra.
		ShareLogin.loginWithPartner(a, "qq-openid-1", "qq", false);
		waitFor("binding to open", () -> a.isFinishing());
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("qq", next.getStringExtra("from"));
	}
}
