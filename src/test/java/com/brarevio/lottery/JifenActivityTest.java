package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brarevio.lottery.stub.Account;

import org.junit.Test;
import org.robolectric.Robolectric;

public class JifenActivityTest extends P1Support {

	@Test
	public void exchangesPointsForBonusMoney() throws Exception {
		final Account account = server.state().accountByMobile(MOBILE);
		account.points = 6000;
		signIn();
		final JifenActivity a = Robolectric.buildActivity(JifenActivity.class).setup().get();
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("您当前拥有6000积分"));
		waitFor("the gifts", () -> a.giftItems != null && a.giftItems.size() == 3);
		a.findViewById(R.id.exchange_1000).performClick();
		assertTrue(dialogText().contains("使用1000积分兑换10彩金?"));
		clickDialog("确定");
		waitFor("the success dialog", () -> dialogText().contains("成功"));
		assertEquals(5000, account.points);
		assertEquals(1010.0, account.money, 0.001);
	}

	@Test
	public void tooFewPointsAreRefused() throws Exception {
		signIn();
		final JifenActivity a = Robolectric.buildActivity(JifenActivity.class).setup().get();
		waitFor("the gifts", () -> a.giftItems != null && a.giftItems.size() == 3);
		a.findViewById(R.id.exchange_1000).performClick();
		assertEquals("非常抱歉，您当前积分达不到兑换条件", toast());
		ListView gifts = (ListView) a.findViewById(R.id.socketList);
		gifts.performItemClick(null, 0, 0);
		assertEquals("非常抱歉，您当前积分达不到兑换条件", toast());
		assertEquals(100, server.state().accountByMobile(MOBILE).points);
	}
}
