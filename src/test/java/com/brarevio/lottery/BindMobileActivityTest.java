/*
 * Tests BindMobileActivity opened as after a QQ partner sign-in, with a token, from set to qq, and
 * a mobile. open returns only once the code form is visible. A new number is bound with an SMS
 * code read from the stub server's state, and a registered one with its password. The checks on
 * the number and the code are seen as toasts.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brarevio.lottery.stub.UserActions;

import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class BindMobileActivityTest extends P1Support {

	private static BindMobileActivity open(String mobile) throws Exception {
		Intent intent = new Intent().putExtra("token", "qq-openid-7").putExtra("from", "qq").putExtra("mobile", mobile);
		final BindMobileActivity a = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
		waitFor("the code form", () -> a.findViewById(R.id.codeLayout).getVisibility() == View.VISIBLE);
		return a;
	}

	@Test
	public void bindsANewNumberWithAnSmsCodeAndSignsIn() throws Exception {
		final BindMobileActivity a = open("13900000003");
		Views.click(a.getWindow().getDecorView(), "点击获取验证码");
		waitToast("验证码发送成功");
		// The code is taken from the stub server's state rather than from a message.
		type(a.getWindow().getDecorView(), R.id.verifyCodeInput, UserActions.smsCode(server.state(), "13900000003"));
		Views.click(a.getWindow().getDecorView(), "下一步");
		waitFor("the done dialog", () -> dialogText().contains("以后使用手机登录"));
		// Binding also signs in: the app's token must equal the server account's token.
		assertEquals(server.state().accountByMobile("13900000003").token, CbbApplication.token);
		clickDialog("去设置");
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(PassWordActivity.class.getName(), next.getComponent().getClassName());
		// 去设置 must lead to PassWordActivity with igval true.
		assertTrue(next.getBooleanExtra("igval", false));
	}

	@Test
	public void aRegisteredNumberBindsWithItsPasswordAndAWrongOneShowsTheServersMessage() throws Exception {
		final BindMobileActivity a = open(MOBILE);
		Views.click(a.getWindow().getDecorView(), "点击获取验证码");
		waitToast("号已在星河注册。请填写登录密码进行绑定");
		// A wrong password keeps the screen open with the server's message; the right one finishes
		// it.
		type(a.getWindow().getDecorView(), R.id.codePasswordInput, "000000");
		Views.click(a.getWindow().getDecorView(), "下一步");
		waitToast("密码错误");
		assertFalse(a.isFinishing());
		type(a.getWindow().getDecorView(), R.id.codePasswordInput, PASSWORD);
		Views.click(a.getWindow().getDecorView(), "下一步");
		waitFor("binding", () -> a.isFinishing());
		assertEquals(server.state().accountByMobile(MOBILE).token, CbbApplication.token);
	}

	@Test
	public void checksTheNumberAndTheCode() throws Exception {
		// Ten digits where the other numbers here have eleven, so the code request is refused with
		// a toast.
		BindMobileActivity a = open("1390000000");
		Views.click(a.getWindow().getDecorView(), "点击获取验证码");
		assertEquals("手机号码填写有误", toast());
		tap(a, R.id.clearMobileIcon2); // the × beside the number empties it
		assertEquals("", ((EditText) a.findViewById(R.id.codeMobileInput)).getText().toString());
		type(a.getWindow().getDecorView(), R.id.codeMobileInput, "13900000004");
		Views.click(a.getWindow().getDecorView(), "下一步");
		assertEquals("请先获取短信验证码", toast());
	}
}
