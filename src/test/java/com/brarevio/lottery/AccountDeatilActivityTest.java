/*
 * Robolectric tests of AccountDeatilActivity against the stub server set up by P1Support. The
 * "type" extra picks the tab: 0 for funds, 1 for recharges and 2 for withdrawals. Each test seeds
 * the account first, through the server's state or its HTTP API. It then builds the screen and
 * polls the tab's list with waitFor until the rows arrive.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.UserActions;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AccountDeatilActivityTest extends P1Support {

	@Test
	public void rechargeRecordsShowOnTheirTabAndFailedOnesStayOutOfTheFunds() throws Exception {
		signIn();
		// Two recharges on the same account, 50 marked true and 77 false, so the funds tab can be
		// checked for what it leaves out.
		UserActions.recordRecharge(server.state(), server.state().accountByMobile(MOBILE), 50, true);
		UserActions.recordRecharge(server.state(), server.state().accountByMobile(MOBILE), 77, false);
		final AccountDeatilActivity recharges = Robolectric.buildActivity(AccountDeatilActivity.class, new Intent().putExtra("type", 1)).setup().get();
		final ListView rechargeList = (ListView) recharges.rechargeRecordList.findViewById(R.id.record_list);
		waitFor("the recharges", () -> rows(rechargeList).contains("50") && rows(rechargeList).contains("77"));

		// A second activity on the funds tab: the 50 must show there, labelled 充值, and the 77 must
		// not.
		final AccountDeatilActivity funds = Robolectric.buildActivity(AccountDeatilActivity.class, new Intent().putExtra("type", 0)).setup().get();
		final ListView fundList = (ListView) funds.fundRecordList.findViewById(R.id.record_list);
		waitFor("the funds", () -> rows(fundList).contains("50"));
		assertFalse(rows(fundList).contains("77"));
		assertTrue(rows(fundList).contains("充值"));
	}

	@Test
	public void aWithdrawalJustAskedForCanBeCancelledFromItsRow() throws Exception {
		signInWithCard();
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("pwd", PASSWORD);
		// Asks the server to check the password, then pulls the psid out of the JSON reply; the
		// regex replaces the whole reply with the captured group.
		String psid = HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetPassAssertUrl(), p).replaceAll(".*\"psid\":\"(\\w+)\".*", "$1");
		p.clear();
		// cmd 2 with money 100 and the psid from the reply requests the withdrawal that the tab
		// below must list as its only row.
		p.put("cmd", "2");
		p.put("money", "100");
		p.put("psid", psid);
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getReturnCharge2Url(), p);
		final AccountDeatilActivity a = Robolectric.buildActivity(AccountDeatilActivity.class, new Intent().putExtra("type", 2)).setup().get();
		final ListView list = (ListView) a.withdrawRecordList.findViewById(R.id.record_list);
		waitFor("the withdrawal", () -> Views.count(list) == 1);
		Views.click(Views.row(list, 0), "取消提款");
		waitFor("the question", () -> dialogText().contains("确认取消本次提款？"));
		clickDialog("确定");
		waitFor("the cancelled row", () -> rows(list).contains("用户取消"));
		// After the cancel is confirmed, the stub account must hold exactly 1000.0.
		assertTrue(server.state().accountByMobile(MOBILE).money == 1000.0);
	}
}
