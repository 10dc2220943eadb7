package com.brarevio.lottery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.brarevio.lottery.stub.UserActions;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountDeatilActivityTest extends P1Support {

	@Test
	public void rechargeRecordsShowOnTheirTabAndFailedOnesStayOutOfTheFunds() throws Exception {
		signIn();
		UserActions.recordRecharge(server.state(), server.state().accountByMobile(MOBILE), 50, true);
		UserActions.recordRecharge(server.state(), server.state().accountByMobile(MOBILE), 77, false);
		final AccountDeatilActivity recharges = Robolectric.buildActivity(AccountDeatilActivity.class, new Intent().putExtra("type", 1)).setup().get();
		final ListView rechargeList = (ListView) recharges.rechargeRecordList.findViewById(R.id.record_list);
		waitFor("the recharges", () -> rows(rechargeList).contains("50") && rows(rechargeList).contains("77"));

		final AccountDeatilActivity funds = Robolectric.buildActivity(AccountDeatilActivity.class, new Intent().putExtra("type", 0)).setup().get();
		final ListView fundList = (ListView) funds.fundRecordList.findViewById(R.id.record_list);
		waitFor("the funds", () -> rows(fundList).contains("50"));
		assertFalse(rows(fundList).contains("77"));
		assertTrue(rows(fundList).contains("充值"));
	}
}
