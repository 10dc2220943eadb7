/*
 * Drives registration end to end. open waits until v1 is seen, and fill types the mobile and
 * password, sets the agreement box and clicks register. The main test requests an SMS code and
 * reads the code the server recorded through UserActions.smsCode. It types that code back and
 * expects the new account's token in CbbApplication.token. inputChecks depends on the order of the
 * form's checks: each call fixes one more field, and no account exists at the end. A number
 * already registered gets a dialog that leads to LoginActivity.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarevio.lottery.stub.UserActions;

import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class RegisterActivityTest extends P1Support {
	/**
	 * Must not exist on the server beforehand; inputChecks asserts it is still absent at the end.
	 */
	private static final String NEW = "13900000001";

	private static RegisterActivity open() throws Exception {
		final RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		waitFor("the code row", () -> seen(a.v1));
		// Lets work still queued after the code row appears run before anything is typed.
		settle(300);
		return a;
	}

	private static void fill(RegisterActivity a, String mobile, String password, boolean agree) {
		View root = a.getWindow().getDecorView();
		type(root, R.id.re_mobile_et, mobile);
		type(root, R.id.password_et, password);
		((CheckBox) a.findViewById(R.id.re_agreement_ck)).setChecked(agree);
		View register = a.findViewById(R.id.re_registerBtn);
		// Clicking a hidden button would bypass what a user can reach, so visibility is asserted
		// first.
		assertTrue(seen(register));
		register.performClick();
	}

	@Test
	public void sendsTheCodeThenRegistersAndLogsTheNewAccountIn() throws Exception {
		final RegisterActivity a = open();
		type(a.getWindow().getDecorView(), R.id.re_mobile_et, NEW);
		final Button send = (Button) a.findViewById(R.id.re_verification_code_btn);
		Views.click(a.getWindow().getDecorView(), "获取验证码");
		waitToast("验证码发送成功！");
		assertNotNull(UserActions.smsCode(server.state(), NEW));
		// Once the code is sent, the button stays disabled and its text counts down, ending in "
		// 秒".
		assertFalse(send.isEnabled());
		waitFor("the countdown", () -> send.getText().toString().endsWith(" 秒"));
		// the server asks for the SMS code: the form sends the code it sent to the phone
		type(a.getWindow().getDecorView(), R.id.re_verification_code_edt, UserActions.smsCode(server.state(), NEW));
		fill(a, NEW, "abc123", true);
		waitFor("registration", () -> a.isFinishing());
		assertEquals(server.state().accountByMobile(NEW).token, CbbApplication.token);
		assertEquals("abc123", server.state().accountByMobile(NEW).password);
	}

	@Test
	public void inputChecks() throws Exception {
		RegisterActivity a = open();
		// Ten digits, one short of NEW, so the mobile check fails before any other.
		fill(a, "1390000000", "abc123", true);
		assertEquals("请输入手机号", toast());
		tap(a, R.id.re_mobile_clear); // the × beside the number empties it
		assertEquals("", ((EditText) a.findViewById(R.id.re_mobile_et)).getText().toString());
		fill(a, NEW, "", true);
		assertEquals("请输入密码", toast());
		fill(a, NEW, "abc12", true);
		assertEquals("请输入6-20位密码", toast());
		fill(a, NEW, "abc_123", true);
		assertEquals("密码必须由字母或数字组成", toast());
		fill(a, NEW, "abc123", false);
		assertEquals("您必须已满18周岁并同意法律声明", toast());
		// the server asks for an SMS code, so the form does not register without one
		fill(a, NEW, "abc123", true);
		assertEquals("请先获取短信验证码", toast());
		settle(200);
		assertNull(server.state().accountByMobile(NEW));
	}

	@Test
	public void aRegisteredNumberIsOfferedTheLoginScreen() throws Exception {
		RegisterActivity a = open();
		type(a.getWindow().getDecorView(), R.id.re_mobile_et, MOBILE);
		Views.click(a.getWindow().getDecorView(), "获取验证码");
		// MOBILE already has an account, so asking for a code offers login instead of sending one.
		waitFor("the offer", () -> dialogText().contains(MOBILE + "号已在星运注册"));
		clickDialog("去登录");
		assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}
}
