/*
 * Opens the co-buy start screen with or without a 20-yuan ssq bet list. It checks the totals
 * shown, the limits on own shares plus guarantee, and that a valid plan is posted to the server
 * and charged to the account. Each refusal is read from a toast, and the server's order list shows
 * whether anything was posted.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** start a co-buy from a bet list: own shares, guarantee, commission, and the checks made before posting. */
public class HemaiStartActivityTest extends P2Support {

	private HemaiStartActivity open(boolean withBets) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HemaiStartActivity.class);
		if (withBets) {
			intent.putExtra("betlist", ssqBetList(20));
		}
		return Robolectric.buildActivity(HemaiStartActivity.class, intent).setup().get();
	}

	private static void fill(HemaiStartActivity start, String self, String floors) {
		for (int id : new int[] { R.id.self_purchase_edit, R.id.floors_edit }) {
			// Both inputs must be on screen first, so filling a hidden form cannot pass.
			assertTrue(seen(start.findViewById(id)));
		}
		((EditText) start.findViewById(R.id.self_purchase_edit)).setText(self);
		((EditText) start.findViewById(R.id.floors_edit)).setText(floors);
	}

	/** The bottom bar's 发起合买 (the title may say it too). */
	private static void submit(HemaiStartActivity start) {
		tap((View) start.findViewById(R.id.submit_button).getParent(), "发起合买");
	}

	@Test
	public void startsAPlanWithOwnSharesGuaranteeAndCommission() throws Exception {
		signIn();
		HemaiStartActivity start = open(true);
		String text = visibleText(start.getWindow().getDecorView());
		assertTrue(text, text.contains("方案总额:20元") && text.contains("合买份数:20份"));
		fill(start, "5", "3");
		// The tip adds own shares and guarantee: 5 + 3 = 8 yuan.
		assertTrue(visibleText(start.findViewById(R.id.tip_text)).contains("共8元"));
		assertTrue(seen(start.deductSpinner));
		start.deductSpinner.setSelection(5);
		submit(start);
		answerDialog("确定");
		waitFor("the success dialog", () -> dialogText().contains("发起成功"));
		// 992 = 1000 less the 8 yuan of own shares and guarantee, while the order keeps the plan's
		// full 20.
		assertEquals(992.0, seeded().money, 0.001);
		assertEquals(20.0, server.state().allOrders().get(0).price, 0.001);
	}

	@Test
	public void refusesSharesOutsideTheLimitsAndNoBets() throws Exception {
		signIn();
		HemaiStartActivity start = open(true);
		fill(start, "1", "");
		submit(start);
		// Own shares of 1 are below the 2-yuan minimum; 21 exceeds the 20 total, and 15 + 6 = 21
		// also exceeds it, so each is refused before posting.
		assertEquals("最少认购2元", toast());
		fill(start, "21", "");
		submit(start);
		assertEquals("最多认购20元", toast());
		fill(start, "15", "6");
		submit(start);
		assertEquals("认购金额+保底金额不能大于总金额", toast());

		submit(open(false));
		assertEquals("数据有误", toast());
		// Without a bet list the screen refuses with 数据有误, and none of these attempts left an
		// order on the server.
		assertEquals(0, server.state().allOrders().size());
	}
}
