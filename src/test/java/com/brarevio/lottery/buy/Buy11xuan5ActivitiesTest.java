/*
 * Runs the same four plays on each 11选5 code, adding each bet through confirm and addMore and
 * checking its zhushu. Each count is a number of combinations: 任选5 with six numbers gives C(6,5) =
 * 6 bets, and 前2直选 with one first and two second positions gives 1 × 2 = 2. 前3组选 with four numbers
 * gives C(4,3) = 4. The chart test waits for the omission model, opens the draws and switches the
 * chart tab.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The five 11选5 screens (each its own activity with its own filters): 任选5, 前2直选 with the
 * duplicate filter, 前3组选, and 任选3 dan-tuo with the dan limit.
 */
public class Buy11xuan5ActivitiesTest extends BuyScreenTestSupport {

	@Test
	public void countsPickDirectGroupAndDanTuoBets() throws Exception {
		signIn();
		for (String code : new String[] {"bozhong31", "106", "107", "sh115", "xj115"}) {
			BuyBaseActivity a = open(code);
			play(a, 3); // 任选5
			pick(a, 0, 0, 1, 2, 3, 4, 5);
			assertEquals(code, 6, confirm(a).zhushu);

			addMore(a);
			play(a, 8); // 前2直选
			pick(a, 0, 0);
			pick(a, 1, 0);
			assertEquals(code, "不能选择重复号码", ShadowToast.getTextOfLatestToast());
			// The refused duplicate is not kept, so the second position is still empty.
			assertEquals(code, 0, area(a, 1).getSelectedCount());
			pick(a, 1, 1, 2);
			assertEquals(code, 2, confirm(a).zhushu);

			addMore(a);
			play(a, 11); // 前3组选
			pick(a, 0, 0, 1, 2, 3);
			assertEquals(code, 4, confirm(a).zhushu);

			addMore(a);
			play(a, 1); // 任选3, 设胆
			pick(a, 0, 11);
			settle(100);
			pick(a, 0, 0, 1, 2);
			// The third dan is refused, which leaves two.
			assertEquals(code, "胆码最多只能选择2个", ShadowToast.getTextOfLatestToast());
			pick(a, 0, 11);
			settle(100);
			pick(a, 0, 3, 4, 5);
			// With two dans, 任选3 needs one of the three others: C(3,1) = 3.
			assertEquals(code, 3, confirm(a).zhushu);
		}
	}

	@Test
	public void theDrawerChartSwitchesTabs() throws Exception {
		BuyBaseActivity a = open("106");
		waitFor("the omission of the last draws", () -> a.omissionData.model != null);
		toggleDraws(a);
		String chart = visibleText(a.findViewById(2131165352));
		assertTrue(chart, chart.contains("号码分布") && chart.contains("开奖号码"));
		assertTrue(tapText(a.findViewById(2131165352), "开奖号码"));
		// Tapping 开奖号码 sets chartType to 1.
		assertEquals(1, a.chartType);
	}
}
