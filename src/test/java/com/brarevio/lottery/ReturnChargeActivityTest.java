/*
 * Covers withdrawing to a bound card. open waits for the card and balance. withdraw types the
 * amount and the login password and taps 申请提款, and confirm accepts the dialog that follows. The
 * balance is read from the server's Account: it starts at 1000 and drops by each accepted amount.
 * A movement and a row in AccountDeatilActivity record each withdrawal. Without a bound card, the
 * user is sent to bind one. A card whose bank needs its branch must have province, city and branch
 * picked before the withdrawal is accepted, and the server then keeps them on the card.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.UserActions;

import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Withdrawal and the account records it leaves. */
public class ReturnChargeActivityTest extends P1Support {

	private static ReturnChargeActivity open() throws Exception {
		final ReturnChargeActivity a = Robolectric.buildActivity(ReturnChargeActivity.class).setup().get();
		// Waiting on all three keeps a test from typing before both the card and the balance have
		// loaded.
		waitFor("the card and balance", () -> a.bankMode && a.isLoading && a.maxchange > 0);
		settle(300); // the card list comes twice (on open and after the details)
		return a;
	}

	private static void withdraw(ReturnChargeActivity a, String amount, String password) {
		View root = a.getWindow().getDecorView();
		type(root, R.id.returncharge_money_edt, amount);
		type(root, R.id.returncharge_count, password);
		Views.click(root, "申请提款");
	}

	private static void confirm() throws Exception {
		waitFor("the confirmation", () -> dialogText().contains("确认提交提款申请?"));
		clickDialog("确定");
	}

	@Test
	public void withdrawsToTheBoundCardAndTheRecordShows() throws Exception {
		signInWithCard();
		final Account account = server.state().accountByMobile(MOBILE);
		ReturnChargeActivity a = open();
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("1000"));
		withdraw(a, "100", PASSWORD);
		confirm();
		// account.money is the server's record, so this proves the withdrawal reached it: 1000 -
		// 100 = 900.
		waitFor("the withdrawal", () -> account.money == 900.0);
		assertEquals(1, UserActions.movements(server.state(), account).size());

		// the top bar's 提款记录 opens the withdrawal records
		Views.click(a.getWindow().getDecorView(), "提款记录");
		final AccountDeatilActivity records = openStarted(a);
		waitFor("the withdrawal record", () -> rows((ListView) records.withdrawRecordList.findViewById(R.id.record_list)).contains("100"));
	}

	@Test
	public void amountAndPasswordChecks() throws Exception {
		signInWithCard();
		final Account account = server.state().accountByMobile(MOBILE);
		ReturnChargeActivity a = open();
		withdraw(a, "", PASSWORD);
		// A blank amount gets the same message as an amount of 2, so the minimum check also covers
		// empty input.
		assertEquals("提款金额必须大于3元", toast());
		withdraw(a, "2", PASSWORD);
		assertEquals("提款金额必须大于3元", toast());
		withdraw(a, "50", "");
		assertEquals("请输入登录密码", toast());
		// 5000 passes the screen's own checks, and only the server refuses it, since only 1000 is
		// available.
		withdraw(a, "5000", PASSWORD);
		confirm();
		waitToast("提款金额超过可提款金额");
		// "000000" is not PASSWORD, so the server refuses it; after both refusals the balance is
		// still 1000.
		withdraw(a, "50", "000000");
		confirm();
		waitToast("登录密码错误");
		assertEquals(1000.0, account.money, 0.001);
	}

	@Test
	public void withoutABoundCardTheUserIsSentToBindOne() throws Exception {
		signIn();
		final ReturnChargeActivity a = Robolectric.buildActivity(ReturnChargeActivity.class).setup().get();
		// The prompt passes whether it comes as a dialog or as a toast.
		waitFor("the binding prompt", () -> dialogText().contains("请先进行信息绑定再申请提款") || toast().contains("请先进行信息绑定再申请提款"));
	}

	/** Opens the spinner's list and picks the row at that position. */
	private static void pick(int spinnerId, ReturnChargeActivity a, int position) {
		assertTrue(seen(a.findViewById(spinnerId)));
		// The click opens a PopupWindow, whose list_lv rows are the choices; performItemClick with
		// a null view selects the row by position.
		a.findViewById(spinnerId).performClick();
		PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) popup.getContentView().findViewById(R.id.list_lv);
		list.performItemClick(null, position, position);
	}

	@Test
	public void aBankThatNeedsTheBranchAsksForItAndKeepsIt() throws Exception {
		signInWithCard();
		// Binds a second card as the default before the screen opens, so the screen loads it;
		// requestType 1 follows, and withdrawing first asks for the bank details.
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("bankcardid", "4");
		p.put("bankno", "6216610000000000001");
		p.put("type", "card");
		p.put("setDefault", "1");
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetBankBindUrl(), p);
		final Account account = server.state().accountByMobile(MOBILE);
		final ReturnChargeActivity a = open();
		assertEquals(1, a.requestType);
		withdraw(a, "100", PASSWORD);
		assertEquals("请先完善银行信息", toast());

		pick(R.id.returncharge_province_spinner, a, 5);
		pick(R.id.returncharge_city_spinner, a, 0);
		// The branch list loads only after a city is picked, hence the wait before picking the
		// branch.
		waitFor("the branches", () -> a.disArrayAdapter != null && a.disArrayAdapter.getCount() > 0);
		pick(R.id.returncharge_distinct_spinner, a, 0);
		withdraw(a, "100", PASSWORD);
		confirm();
		waitFor("the withdrawal", () -> account.money == 900.0);
		// Index 1 is the card bound above, after the one signInWithCard bound; it must now hold
		// the branch and city picked on screen.
		Map<String, Object> card = account.banks.get(1);
		assertEquals(a.dis, card.get("branch"));
		assertEquals(a.city, card.get("city"));
	}
}
