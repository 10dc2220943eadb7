/*
 * Drives the password screen through Robolectric while signed in. The tests type the old and new
 * passwords, tap the confirm button, and then check three things: the toast, the password the
 * server stores for MOBILE, and CbbApplication.token. The form's checks run in a fixed order, and
 * each correction moves on to the next message. With "igval" set, the screen shows a 确认密码 button
 * instead and asks for the new password to be confirmed.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PassWordActivityTest extends P1Support {

	/**
	 * Passes "igval" as the given flag and "mobile" as MOBILE. setup() runs the activity through
	 * create, start and resume before it is returned.
	 */
	private static PassWordActivity open(boolean set) {
		return Robolectric.buildActivity(PassWordActivity.class, new Intent().putExtra("igval", set).putExtra("mobile", MOBILE)).setup().get();
	}

	@Test
	public void changesThePasswordAndEndsTheSession() throws Exception {
		signIn();
		final PassWordActivity a = open(false);
		type(a.getWindow().getDecorView(), R.id.password_et, PASSWORD);
		type(a.getWindow().getDecorView(), R.id.pwd_password_again_et, "abc789");
		Views.click(a.getWindow().getDecorView(), "确认修改");
		// The screen finishes only after the server has answered, so the checks below wait on
		// that.
		waitFor("the change", () -> a.isFinishing());
		assertEquals("修改密码成功", toast());
		assertEquals("abc789", server.state().accountByMobile(MOBILE).password);
		// An empty token shows the change also signed the user out.
		assertEquals("", CbbApplication.token);
	}

	@Test
	public void checksAndTheServersRefusal() throws Exception {
		signIn();
		PassWordActivity a = open(false);
		View root = a.getWindow().getDecorView();
		Views.click(root, "确认修改");
		assertEquals("请输入原密码", toast());
		type(root, R.id.password_et, "wrong1");
		type(root, R.id.pwd_password_again_et, "abc78");
		Views.click(root, "确认修改");
		assertEquals("请输入6-20位密码", toast());
		type(root, R.id.pwd_password_again_et, "abc78!");
		Views.click(root, "确认修改");
		assertEquals("密码必须由字母或数字组成", toast());
		type(root, R.id.pwd_password_again_et, "abc789");
		Views.click(root, "确认修改");
		waitToast("原密码错误");

		PassWordActivity set = open(true);
		type(set.getWindow().getDecorView(), R.id.password_et, "abc789");
		Views.click(set.getWindow().getDecorView(), "确认密码");
		assertEquals("请确认新密码", toast());
	}
}
