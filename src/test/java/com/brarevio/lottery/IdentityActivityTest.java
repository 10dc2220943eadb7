/*
 * Drives IdentityActivity through its two steps against the local server: binding a real name and
 * ID number, then adding a withdrawal card. The type extra picks what the screen asks for. With 2
 * it asks for the identity and then the card, with 0 only the identity fields are exercised, and
 * with 1 only the card. Each test signs in first so the server has an account to write to, and
 * results are read from the server's Account record rather than the screen.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brarevio.lottery.stub.Account;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class IdentityActivityTest extends P1Support {

	/**
	 * Builds the screen as if opened from ReturnChargeActivity. The from extra names that class,
	 * which the first test expects to be the screen started once the card is bound.
	 */
	private static IdentityActivity open(int type) {
		Intent intent = new Intent().putExtra("type", type).putExtra("isCanOnlyCXK", true)
				.putExtra("from", "class com.brarevio.lottery.ReturnChargeActivity");
		return Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
	}

	@Test
	public void bindsTheIdCardThenAddsASavingsCard() throws Exception {
		signIn();
		final IdentityActivity a = open(2);
		final View root = a.getWindow().getDecorView();
		type(root, R.id.name_edit, "张三");
		type(root, R.id.id_number_edit, "110101199001011234");
		tap(a, R.id.next_button);
		waitFor("the question", () -> dialogText().contains("资料一旦提交不能修改"));
		clickDialog("确定");
		waitToast("绑定身份证成功");
		Account account = server.state().accountByMobile(MOBILE);
		assertEquals("110101199001011234", account.identityCard);

		type(root, R.id.input_edit, "6222020000000000001");
		tap(a, R.id.next_button);
		waitFor("the card's bank", () -> visibleText(root).contains("工商银行 储蓄卡"));
		tap(a, R.id.next_button);
		waitFor("the question", () -> dialogText().contains("确认绑定?"));
		clickDialog("确定");
		// The screen finishing is the sign that binding completed, so the card count and the next
		// screen are checked only after it.
		waitFor("the card", () -> a.isFinishing());
		assertEquals(1, account.banks.size());
		assertEquals(ReturnChargeActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void checksTheIdentityFieldsAndTheCard() throws Exception {
		signIn();
		IdentityActivity a = open(0);
		tap(a, R.id.next_button);
		assertEquals("请输入真实姓名", toast());
		type(a.getWindow().getDecorView(), R.id.name_edit, "张三");
		tap(a, R.id.next_button);
		assertEquals("请输入身份证号", toast());

		IdentityActivity card = open(1);
		tap(card, R.id.next_button);
		assertEquals("请输入银行卡号", toast());
		// a withdrawal card must be a savings card
		type(card.getWindow().getDecorView(), R.id.input_edit, "6259650000000000001");
		tap(card, R.id.next_button);
		waitToast("提款银行卡必须为储蓄卡");
		// A number the server does not recognise gets a refusal dialog rather than a toast, unlike
		// the credit-card case above.
		type(card.getWindow().getDecorView(), R.id.input_edit, "1234567890123456");
		tap(card, R.id.next_button);
		waitFor("the refusal", () -> dialogText().contains("卡号有误或不支持的银行卡"));
	}
}
