/*
 * Walks the password recovery screen through its three steps against the stub server. It requests
 * an SMS code for the number given in the intent, enters the code read back from server state, and
 * then sets a new password, which a fresh login must accept. The other cases check each step's
 * input in order and the registration offer made for an unknown number.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brarevio.lottery.stub.UserActions;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GetBackPasswordActivityTest extends P1Support {

	private static GetBackPasswordActivity open(String phone) {
		// The screen takes its number from the "phone" extra, so each case opens it already filled
		// in.
		Intent intent = new Intent().putExtra("phone", phone);
		return Robolectric.buildActivity(GetBackPasswordActivity.class, intent).setup().get();
	}

	@Test
	public void recoversInThreeStepsAndLogsInWithTheNewPassword() throws Exception {
		final GetBackPasswordActivity a = open(MOBILE);
		View root = a.getWindow().getDecorView();
		tap(a, R.id.get_back_password_next);
		waitToast("验证码发送成功！");
		// The code is read from the server's state for MOBILE, so it is the one the previous tap
		// just issued.
		type(root, R.id.get_back_password_code, UserActions.smsCode(server.state(), MOBILE));
		tap(a, R.id.get_back_password_user_code);
		// Step three has been reached when its next button becomes visible once the code is
		// accepted.
		waitFor("step 3", () -> a.findViewById(R.id.get_back_password_next_three).getVisibility() == View.VISIBLE);
		type(root, R.id.get_back_password_new_password, "newpw88");
		tap(a, R.id.collect_check_confirm);
		waitFor("the done dialog", () -> dialogText().contains("密码设置成功"));
		clickDialog("确定");
		assertTrue(a.isFinishing());
		// The server itself must store the new password; a success dialog alone would not prove
		// it.
		assertEquals("newpw88", server.state().accountByMobile(MOBILE).password);

		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login.getWindow().getDecorView(), R.id.password_edit_text, "newpw88");
		tap(login, R.id.login_button);
		waitFor("login", () -> login.isFinishing());
		// Login succeeded when the app-wide token equals the one the server holds for this
		// account.
		assertEquals(server.state().accountByMobile(MOBILE).token, CbbApplication.token);
	}

	@Test
	public void eachStepChecksItsInput() throws Exception {
		// A ten-digit number is refused before any code is requested.
		final GetBackPasswordActivity a = open("1380013800");
		tap(a, R.id.get_back_password_next);
		assertEquals("请输入手机号", toast());
		tap(a, R.id.get_back_password_clear); // the × beside the number empties it
		assertEquals("", ((EditText) a.findViewById(R.id.get_back_password_phone)).getText().toString());
		type(a.getWindow().getDecorView(), R.id.get_back_password_phone, MOBILE);
		tap(a, R.id.get_back_password_user_code);
		// Verifying before a code was requested is refused on the spot, so toast() can be read at
		// once.
		assertEquals("请先获取短信验证码", toast());
		tap(a, R.id.get_back_password_next);
		waitToast("验证码发送成功！");
		tap(a, R.id.get_back_password_user_code);
		assertEquals("请输入验证码", toast());
		type(a.getWindow().getDecorView(), R.id.get_back_password_code, "000000x");
		tap(a, R.id.get_back_password_user_code);
		// The wrong code gets past the local checks and the refusal arrives later, so it is waited
		// for rather than read at once.
		waitToast("验证码错误");
	}

	@Test
	public void anUnknownNumberIsOfferedRegistration() throws Exception {
		GetBackPasswordActivity a = open("13900000002");
		tap(a, R.id.get_back_password_next);
		waitFor("the offer", () -> dialogText().contains("13900000002号未在示例平台注册"));
	}
}
