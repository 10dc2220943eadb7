/*
 * Robolectric tests walk the UnionPay voice recharge screen through its steps against the stub
 * server. A typed card number is confirmed in a check dialog, and the server's lookup decides
 * whether the bind page appears and whether a province and city must be picked. Paying finishes
 * the screen into RechargeResultActivity. Bound cards are created before the screen opens by
 * posting to the bank-bind URL through HttpClientHelper, so the screen shows one at start and
 * submitting moves to the later pay step. Assertions read orders, their params and saved banks
 * from server state.
 */
package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.PayActions;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** UnionPay voice recharge: a new card is looked up, bound and paid; a bound card pays from step 4. */
public class YinlianYuyinActivityTest extends LotteryTestSupport {

	/**
	 * Marks the signed-in account as identity-verified and returns it, so tests that bind cards
	 * can compare ids against account.banks.
	 */
	private Account verified() {
		Account account = server.state().accountByMobile(MOBILE);
		account.identityName = "张三";
		account.identityCard = "110101199001011234";
		signIn();
		return account;
	}

	/**
	 * settle(300) gives the screen's opening work time to run before the test types.
	 */
	private YinlianYuyinActivity open() throws Exception {
		verified();
		YinlianYuyinActivity screen = RechargeActivityTest.open(YinlianYuyinActivity.class, null);
		settle(300);
		return screen;
	}

	/** Types the card number, confirms it in the check dialog (the lookup request follows). */
	private static void lookUp(YinlianYuyinActivity screen, final String cardNo) throws Exception {
		RechargeActivityTest.type(screen.findViewById(R.id.et_card_number), cardNo);
		Views.click(screen.getWindow().getDecorView(), "下一步");
		// The dialog is matched on the number exactly as typed, spaces included.
		waitFor("the check dialog", () -> dialogText().contains(cardNo));
		clickDialog("确定");
	}

	/**
	 * Taps the spinner and takes the latest PopupWindow Robolectric recorded. It then waits for
	 * that popup's list_lv list and clicks the row at position, passing the index as both position
	 * and id.
	 */
	private static void pick(View spinner, int position) throws Exception {
		RechargeActivityTest.tap(spinner);
		// This relies on the tap just above having shown this spinner's popup.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		final ListView list = (ListView) popup.getContentView().findViewById(R.id.list_lv);
		waitFor("the choices", () -> seen(list));
		list.performItemClick(rowOnScreen(list, position), position, position);
	}

	private static void tap(YinlianYuyinActivity screen, int id) {
		RechargeActivityTest.tap(screen.findViewById(id));
	}

	/**
	 * The 500元 preset sets the amount. The lookup labels the card as a savings card, and the pay
	 * button binds and orders in one go with addnew true. The server saves the card in masked
	 * form, and the result screen shows the phone-confirmation text.
	 */
	@Test
	public void bindsANewSavingsCardAndPays() throws Exception {
		final YinlianYuyinActivity screen = open();
		Views.click(screen.getWindow().getDecorView(), "500元");
		lookUp(screen, "6222 0200 0000 0000 001");
		waitFor("the bind page", () -> seen(screen.findViewById(R.id.m_layout_bind_card)));
		assertEquals("工商银行 储蓄卡\n", visibleText(screen.findViewById(R.id.tv_mobile_hint)));
		tap(screen, R.id.btn_fastpay_ok);
		waitFor("the result screen", () -> screen.isFinishing());
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		Map<?, ?> params = (Map<?, ?>) order.get("params");
		assertEquals("dnapay2", order.get("type"));
		assertEquals(500, order.get("money"));
		// The spaced number typed in lookUp reaches the server with its spaces removed.
		assertEquals("6222020000000000001", params.get("bankno"));
		assertEquals("true", params.get("addnew"));
		assertEquals("6222 **** **** 0001", server.state().accountByMobile(MOBILE).banks.get(0).get("card"));
		// openStarted builds the activity the screen launched, so its text can be read.
		RechargeResultActivity result = openStarted(screen);
		assertTrue(visibleText(result.getWindow().getDecorView()).contains("确认电话"));
	}

	/**
	 * Blank input and 2 give the same toast, so the minimum covers empty input too. The card
	 * number is checked only after the amount passes.
	 */
	@Test
	public void checksTheAmountAndTheCardNumberBeforeAnyRequest() throws Exception {
		YinlianYuyinActivity screen = open();
		View amount = screen.findViewById(R.id.et_amount);
		RechargeActivityTest.type(amount, "");
		tap(screen, R.id.btn_confirm_submit);
		assertEquals("充值金额必须大于3元", ShadowToast.getTextOfLatestToast());
		RechargeActivityTest.type(amount, "2");
		tap(screen, R.id.btn_confirm_submit);
		assertEquals("充值金额必须大于3元", ShadowToast.getTextOfLatestToast());
		RechargeActivityTest.type(amount, "50");
		tap(screen, R.id.btn_confirm_submit);
		assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The server refuses this number with a dialog, and the bind page never appears.
	 */
	@Test
	public void anUnknownCardIsRefusedByTheServer() throws Exception {
		final YinlianYuyinActivity screen = open();
		lookUp(screen, "1234 5678 9012 3456");
		waitFor("the refusal", () -> dialogText().contains("卡号有误或不支持的银行卡"));
		assertTrue(!seen(screen.findViewById(R.id.m_layout_bind_card)));
	}

	/**
	 * This card's lookup requires a region. Paying first asks for a province, then a city. Only
	 * after both spinners are picked is the order sent, with 河北省 from row 2 of the province list
	 * and a city ending in 市.
	 */
	@Test
	public void aCardThatNeedsItsRegionAsksForProvinceThenCity() throws Exception {
		final YinlianYuyinActivity screen = open();
		lookUp(screen, "6216 6100 0000 0000 001");
		waitFor("the bind page", () -> seen(screen.findViewById(R.id.m_layout_bind_card)));
		tap(screen, R.id.btn_fastpay_ok);
		assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
		pick(screen.findViewById(R.id.spinner_province), 2);
		tap(screen, R.id.btn_fastpay_ok);
		assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
		pick(screen.findViewById(R.id.spinner_city), 0);
		tap(screen, R.id.btn_fastpay_ok);
		waitFor("the order", () -> !PayActions.allOrders(server.state()).isEmpty());
		Map<?, ?> params = (Map<?, ?>) PayActions.allOrders(server.state()).get(0).get("params");
		assertEquals("河北省", params.get("province"));
		assertTrue(((String) params.get("city")).endsWith("市"));
	}

	/**
	 * Submitting with a bound card goes to the step labelled with the bank name and shows no SMS
	 * button. Ticking quick pay sends isfast 1 and the bound card's id as bankId.
	 */
	@Test
	public void aBoundCardPaysFromStepFourWithQuickPay() throws Exception {
		Account account = verified();
		HashMap<String, String> bind = new HashMap<String, String>();
		bind.put("bankcardid", "1");
		bind.put("bankno", "6228480000000000001");
		bind.put("type", "card");
		// Posting through the app's own HttpClientHelper binds the card for the signed-in account
		// before the screen opens.
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetBankBindUrl(), bind);
		final YinlianYuyinActivity screen = RechargeActivityTest.open(YinlianYuyinActivity.class, null);
		waitFor("the bound card", () -> visibleText(screen.findViewById(R.id.tv_notice)).endsWith("储蓄卡\n"));
		tap(screen, R.id.btn_confirm_submit);
		// tv_step_label shows the bank name of the bound card.
		assertEquals("农业银行\n", visibleText(screen.findViewById(R.id.tv_step_label)));
		assertTrue(!seen(screen.findViewById(R.id.btn_send_sms)));
		tap(screen, R.id.cb_fast_pay);
		tap(screen, R.id.btn_confirm);
		waitFor("the result screen", () -> screen.isFinishing());
		Map<?, ?> params = (Map<?, ?>) PayActions.allOrders(server.state()).get(0).get("params");
		assertEquals("1", params.get("isfast"));
		assertEquals(account.banks.get(0).get("id"), params.get("bankId"));
		RechargeResultActivity result = openStarted(screen);
		assertTrue(visibleText(result.getWindow().getDecorView()).contains("中国银联核心安全交易系统正在为您充值"));
	}
	/**
	 * After one quick-pay order, reopening the screen and submitting hides the quick-pay binding
	 * panel and offers a 快捷充值 button. That second order also has isfast 1 and status 0.
	 */
	@Test
	public void aCardPaidWithQuickPayOffersQuickAndVoiceRechargeNextTime() throws Exception {
		verified();
		HashMap<String, String> bind = new HashMap<String, String>();
		bind.put("bankcardid", "1");
		bind.put("bankno", "6228480000000000001");
		bind.put("type", "card");
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetBankBindUrl(), bind);
		final YinlianYuyinActivity first = RechargeActivityTest.open(YinlianYuyinActivity.class, null);
		waitFor("the bound card", () -> visibleText(first.findViewById(R.id.tv_notice)).endsWith("储蓄卡\n"));
		tap(first, R.id.btn_confirm_submit);
		tap(first, R.id.cb_fast_pay);
		tap(first, R.id.btn_confirm);
		waitFor("the first result", () -> first.isFinishing());
		final YinlianYuyinActivity screen = RechargeActivityTest.open(YinlianYuyinActivity.class, null);
		waitFor("the bound card", () -> visibleText(screen.findViewById(R.id.tv_notice)).endsWith("储蓄卡\n"));
		tap(screen, R.id.btn_confirm_submit);
		assertTrue(!seen(screen.findViewById(R.id.m_layout_bind_fastpay)));
		Views.click(screen.getWindow().getDecorView(), "快捷充值");
		waitFor("the result screen", () -> screen.isFinishing());
		// Index 1 is the second screen's order; the first screen's order sits at 0.
		Map<String, Object> order = PayActions.allOrders(server.state()).get(1);
		assertEquals("1", ((Map<?, ?>) order.get("params")).get("isfast"));
		assertEquals(0, order.get("status"));
		RechargeResultActivity result = openStarted(screen);
		assertTrue(visibleText(result.getWindow().getDecorView()).contains("中国银联核心安全交易系统正在为您充值"));
	}

	/**
	 * With two cards bound, tapping m_layout_cvv2 opens the card list. Choosing the second card's
	 * masked entry copies that text, savings label included, into tv_notice.
	 */
	@Test
	public void aSavingsCardPickedFromThePickerIsLabelledSavings() throws Exception {
		verified();
		HashMap<String, String> bind = new HashMap<String, String>();
		bind.put("bankcardid", "1");
		bind.put("bankno", "6228480000000000001");
		bind.put("type", "card");
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetBankBindUrl(), bind);
		// Reusing the map with only bankno changed binds a second card with the same bankcardid
		// and type.
		bind.put("bankno", "6222020000000000001");
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetBankBindUrl(), bind);
		final YinlianYuyinActivity screen = RechargeActivityTest.open(YinlianYuyinActivity.class, null);
		waitFor("the bound card", () -> visibleText(screen.findViewById(R.id.tv_notice)).endsWith("储蓄卡\n"));
		tap(screen, R.id.m_layout_cvv2);
		Views.click(screen.findViewById(R.id.listView), "6222 **** **** 0001  储蓄卡");
		assertEquals("6222 **** **** 0001  储蓄卡\n", visibleText(screen.findViewById(R.id.tv_notice)));
	}
}
