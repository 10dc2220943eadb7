/*
 * Checks the bonus-optimisation screen with two 胜平负 matches, each with two picks, which gives 2 x
 * 2 = 4 two-match bets at 5 times. The amount field therefore starts at 4 x 5 x 2 yuan = 40, and
 * the total multiple at 20. The average, hot and cold tabs redistribute those multiples over the 4
 * bets while keeping their sum. Submitting pays for them from the signed-in account, and the
 * co-buy button hands the bet list to HemaiStartActivity.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.EditText;

import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.stub.Order;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** bonus optimisation of a 2-match 胜平负 bet list: average, hot and cold splits, and submitting the optimised bets. */
public class OptimizeActivityTest extends P2Support {

	/**
	 * Seq doubles as the schedule id and the short issue's suffix. The odds keep the order of
	 * chooseItemList, whose first two entries are ticked.
	 */
	private static JcListItemNewModel match(int seq, String host, String guest, String... odds) {
		JcListItemNewModel m = new JcListItemNewModel();
		m.Seq = seq;
		m.scheduleId = String.valueOf(seq);
		m.issue = "20141215";
		m.IssueShort = "周一00" + seq;
		m.host = host;
		m.guest = guest;
		m.oddList = new ArrayList<String>(Arrays.asList(odds));
		m.chooseItemList[0] = true;
		m.chooseItemList[1] = true;
		return m;
	}

	/** As the sports buy screen opens it: 2 matches with win and draw picked each, 2-match pass, 5 times. */
	private OptimizeActivity open() {
		ArrayList<JcListItemNewModel> matches = new ArrayList<JcListItemNewModel>();
		matches.add(match(1, "阿森纳", "切尔西", "1.50", "3.20", "5.00"));
		matches.add(match(2, "利物浦", "曼城", "2.40", "3.10", "2.60"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptimizeActivity.class);
		intent.putExtra("gameCode", "Sporttrey320");
		intent.putExtra("codeMap", "0");
		intent.putExtra("issue", "20141215");
		intent.putExtra("beishu", 5);
		// Passed the way the sports buy screen passes it, as a serializable list under
		// selectedList.
		intent.putExtra("selectedList", matches);
		return Robolectric.buildActivity(OptimizeActivity.class, intent).setup().get();
	}

	/** Taps the view a user sees with that word. */
	private static void tap(OptimizeActivity optimize, String word) {
		android.view.View view = find(optimize.getWindow().getDecorView(), word);
		assertTrue(word + " on screen", view != null);
		view.performClick();
	}

	private static int[] multiples(OptimizeActivity optimize) {
		// Snapshots each bet's multiple so that two optimisation results can be compared.
		int[] m = new int[optimize.betItems.size()];
		for (int i = 0; i < m.length; i++) {
			m[i] = optimize.betItems.get(i).multiple;
		}
		return m;
	}

	@Test
	public void splitsTheAmountThreeWaysAndSubmitsTheOptimisedBets() throws Exception {
		signIn();
		OptimizeActivity optimize = open();
		// Two matches with two picks each give 2 x 2 = 4 bets; at 5 times each that is 20
		// multiples, and 20 x 2 yuan = 40.
		assertEquals(4, optimize.betItems.size());
		assertEquals("40", optimize.multipleInput.getText().toString());
		assertEquals(20, optimize.totalMultiple);
		int[] average = multiples(optimize);

		tap(optimize, "博热优化");
		assertEquals(20, optimize.totalMultiple);
		int[] hot = multiples(optimize);
		tap(optimize, "博冷优化");
		assertEquals(20, optimize.totalMultiple);
		// Hot and cold must give different splits of the same 20 multiples; the unchanged total
		// shows that only the spread moved.
		assertNotEquals(Arrays.toString(hot), Arrays.toString(multiples(optimize)));
		// The average split leaves no bet at zero.
		assertTrue(Arrays.stream(average).allMatch(m -> m > 0));

		tap(optimize, "确认投注");
		waitFor("the confirm dialog", () -> dialogText().contains("支付金额:40"));
		clickDialog("确定");
		waitToast("支付成功，祝您中大奖！");
		// After a successful payment the screen returns result code 101 to its caller.
		assertEquals(101, shadowOf(optimize).getResultCode());
		// 1000 seeded less the 40 paid leaves 960.
		assertEquals(960.0, seeded().money, 0.001);
		int posted = 0;
		for (Order order : server.state().allOrders()) {
			assertEquals("奖金优化", order.orderissueattach);
			posted += order.multiples;
		}
		// Every posted order carries the 奖金优化 marker, and their multiples add back up to the 20
		// that were split.
		assertEquals(20, posted);
	}

	@Test
	public void anOddAmountIsRoundedUpAndTooSmallAnAmountKeepsTheSplit() throws Exception {
		OptimizeActivity optimize = open();
		EditText amount = optimize.multipleInput;
		amount.setText("41");
		tap(optimize, "博热优化");
		// At 2 yuan a multiple, an odd 41 is rounded up to 42, which is 21 multiples.
		assertEquals("42", amount.getText().toString());
		assertEquals(21, optimize.totalMultiple);

		amount.setText("6");
		tap(optimize, "平均优化");
		assertEquals(1, optimize.currentTab);
		// 6 yuan is only 3 multiples, fewer than the 4 bets. The tab still moves to index 1, but
		// the split stays at 21.
		assertEquals(21, optimize.totalMultiple);

		amount.setText("两百");
		tap(optimize, "博冷优化");
		// Text that is not a number resets the field to 0.
		assertEquals("0", amount.getText().toString());
	}

	@Test
	public void noBetLeftRefusesSubmitAndCoBuyAndACoBuyTakesTheBets() throws Exception {
		OptimizeActivity optimize = open();
		tap(optimize, "发起合买");
		Intent hemai = shadowOf(optimize).getNextStartedActivity();
		assertEquals(HemaiStartActivity.class.getName(), hemai.getComponent().getClassName());
		// With all 4 bets ticked, co-buy passes every one of them under betlist.
		assertEquals(4, ((ArrayList<?>) hemai.getSerializableExtra("betlist")).size());

		// Every bet unticked in its row.
		ListView list = (ListView) optimize.findViewById(R.id.listview);
		// Each row is brought on screen before its checkbox is clicked, so every bet ends up
		// unticked.
		for (int i = 0; i < optimize.adapter.getCount(); i++) {
			rowOnScreen(list, i).findViewById(R.id.multi_bet_check_box).performClick();
		}
		tap(optimize, "确认投注");
		// With nothing ticked, submit and co-buy refuse with two different toasts.
		assertEquals("请选择优化方案", toast());
		tap(optimize, "发起合买");
		assertEquals("至少选择一注", toast());
	}
}
