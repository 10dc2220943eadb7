/*
 * Exercises the sports screens built on BuyJcBaseActivity: 竞彩足球, 竞彩篮球, 北单 and 2选1. It covers
 * day-grouped match lists, play switching, the 比分 detail panel and the league filter. It then
 * follows the confirm view through pass type, multiple, 胆 and removal, and places orders against
 * the stub server. Helpers pick 胜平负 outcomes by the text a row shows and wait out the asynchronous
 * amount text. Bonus strings are checked against odds products worked out by hand, so changing
 * fixture odds changes those expectations.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brarevio.lottery.HemaiStartActivity;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.OptimizeActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.Order;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 竞足/竞篮/北单 screens on BuyJcBaseActivity: the match list, picks, the confirm view, the order, co-buy and optimisation. */
public class BuyJcBaseActivityTest extends SportsBuyTestSupport {

	/** Taps 主胜 (0), 平 (1) or 主负 (2) in row i of a 胜平负 list, by the words the row shows, e.g. "主胜:2.10". */
	private static void pickSpf(BuyJcBaseActivity a, int i, int option) {
		// An index into this array must match the order of oddList, because the button is found by
		// its label plus the odd shown after it.
		String[] words = { "主胜:", "平", "主负:" };
		tapText(row(a.playListView, i), words[option] + a.matchItems.get(i).oddList.get(option));
	}

	private static String amount(BuyJcBaseActivity a) throws Exception {
		// The amount is worked out asynchronously and reads 计算中 until it finishes, so every amount
		// check goes through this wait.
		waitFor("the amount", () -> !a.amountText.getText().toString().contains("计算中"));
		return a.amountText.getText().toString();
	}

	@Test
	public void listsTheMatchesByDayWithTeamRanksAndSwitchesPlay() throws Exception {
		BuyJcJzSpfActivity a = open("Sporttrey320");
		assertEquals(3, a.playListView.getAdapter().getCount());
		View first = row(a.playListView, 0);
		View second = row(a.playListView, 1);
		View third = row(a.playListView, 2);
		// Only the first row of each day shows the date header: rows 0 and 1 share a day, and row
		// 2 starts a new one.
		assertTrue(seen(first.findViewById(R.id.dateArea)));
		assertFalse(seen(second.findViewById(R.id.dateArea)));
		assertTrue(seen(third.findViewById(R.id.dateArea)));
		assertTrue(visibleText(first), visibleText(first).contains("阿森纳") && visibleText(first).contains("主胜:2.10"));
		assertTrue(visibleText(first).contains("[" + a.matchItems.get(0).homeorder + "]"));
		assertFalse(visibleText(first), visibleText(first).contains("(-1)")); // 胜平负 is played without a line
		assertTrue(((TextView) third.findViewById(R.id.dateText)).getText().toString().contains("星期"));

		BuyJcJlSfActivity basketball = open("Sporttrey307");
		assertTrue(visibleText(basketball.findViewById(R.id.list_header)).startsWith("客队"));
		assertEquals(2, basketball.matchItems.size());

		BuyJcBdSpfActivity beidan = open("RQSPFu");
		assertEquals(3, beidan.playListView.getAdapter().getCount());
		assertTrue(visibleText(row(beidan.playListView, 0)).contains("[" + beidan.matchItems.get(0).homeorder + "]"));

		// 2选1: the left box (主胜) names the home team, the right one the guest.
		BuyJcJz2xuan1Activity erxuan = open("SporttreyErxuanyi");
		String names = visibleText(row(erxuan.playListView, 0));
		// The home team's name must appear before the guest's in the row text.
		assertTrue(names, names.indexOf(erxuan.matchItems.get(0).host) < names.indexOf(erxuan.matchItems.get(0).guest));

		// The title opens the plays; 比分 replaces this screen.
		tapText(a.topView, "胜平负");
		assertTrue(seen(a.playCodePanel));
		tapItem(a.playCodeGrid, 2);
		Intent next = shadowOf(a).getNextStartedActivity();
		// The third play in the grid is 比分, which starts BuyJcJzBfActivity and finishes this
		// screen.
		assertEquals(BuyJcJzBfActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void basketballTopBarSwitchesPlay() throws Exception {
		// The hall's 竞彩篮球 opens 混合投注; its play switch in the top bar opens the grid, and 胜负 opens that play.
		BuyJcJlHhtzActivity a = open("Sporttrey310");
		tapText(a.topView, "混合投注");
		assertTrue(seen(a.playCodePanel));
		assertEquals("胜负", visibleText(row(a.playCodeGrid, 0)).trim());
		tapItem(a.playCodeGrid, 0);
		BuyJcJlSfActivity sf = openStarted(a);
		assertTrue(a.isFinishing());
		assertTrue(visibleText(sf.topView), find(sf.topView, "胜负") != null);
	}

	@Test
	public void picksScoresInTheDetailPanelAndFiltersLeagues() throws Exception {
		BuyJcJzBfActivity a = open("Sporttrey302");
		tapText(row(a.playListView, 0), "点击展示投注选项");
		assertTrue(visibleText(a.detailPanel).startsWith("阿森纳"));
		// The detail panel holds its own working picks, and chooseStr shows them on the row only
		// after 确定.
		tapText(a.bet35Option, "1:0");
		tapText(a.bet35Option, "2:1");
		tapText(a.detailPanel, "确定");
		assertFalse(seen(a.detailPanel));
		assertEquals("1:0 2:1", a.matchItems.get(0).chooseStr.trim());
		assertTrue(visibleText(row(a.playListView, 0)).contains("1:0 2:1"));
		assertEquals("已选择1场", a.selectedMatchText.getText().toString());
		// 取消 puts the picks back as they were before the panel opened.
		tapText(row(a.playListView, 0), "1:0 2:1");
		tapText(a.bet35Option, "2:0");
		tapText(a.detailPanel, "取消");
		// Only 1:0 stays picked: the 2:1 pick made earlier is lost too.
		assertTrue(a.matchItems.get(0).chooseItemList[0] && !a.matchItems.get(0).chooseItemList[1]);

		// The league filter starts with every league ticked, as every match is listed; 英超 unticked leaves 西甲.
		tapText(a.topView, "筛选");
		GridView leagues = a.settingsGrid;
		assertEquals("英超\n西甲\n", visibleText(leagues));
		for (int i = 0; i < leagues.getAdapter().getCount(); i++) {
			// Every league starts in the ticked colour, which matches the full match list.
			assertEquals(0xffe84c00, ((TextView) row(leagues, i).findViewById(R.id.name_view)).getCurrentTextColor());
		}
		tapText(leagues, "英超");
		tapText(a.playCodeBar, "确定");
		assertEquals(1, a.playListView.getAdapter().getCount());
		assertTrue(visibleText(row(a.playListView, 0)).contains("皇家马德"));
		// Applying the filter resets the pick count, so picks from a hidden league cannot stay in
		// the bet.
		assertEquals("已选择0场", a.selectedMatchText.getText().toString()); // the filter cleared the picks
		// 反选 turns each league's tick over.
		tapText(a.topView, "筛选");
		tapText(a.playCodeBar, "反选");
		tapText(a.playCodeBar, "确定");
		// After 反选, 英超 is ticked and 西甲 is not, so the two 英超 matches are listed.
		assertEquals(2, a.playListView.getAdapter().getCount());
		assertTrue(visibleText(row(a.playListView, 1)).contains("利物浦"));
	}

	@Test
	public void confirmViewChecksPassTypeDansAndMultiple() throws Exception {
		BuyJcJzSpfActivity a = open("Sporttrey320");
		tap(a, R.id.stop_filter_btn);
		// Without a session, the continue button sends the user to LoginActivity before any check
		// on the picks.
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		signIn();
		pickSpf(a, 0, 0);
		tap(a, R.id.stop_filter_btn);
		// 胜平负 needs at least two matches, because a single pick is refused here.
		assertEquals("请至少选择两场比赛", ShadowToast.getTextOfLatestToast());
		pickSpf(a, 1, 0);
		// Match 1 has two outcomes, 主胜 and 平, so 2串1 makes 1 × 2 = 2 bets, 4 yuan.
		pickSpf(a, 1, 1);
		tap(a, R.id.stop_filter_btn);
		assertTrue(seen(a.selectionPanel));
		assertEquals("2串1", a.chuanGuanView.getSelectedNames().trim());
		assertEquals("2注 1倍 4元", amount(a));
		// The bet closes with the first match's sale, not the last one's.
		assertEquals("截止时间：" + a.matchItems.get(0).EndTime, a.endTimeText.getText().toString());
		// 2串1 of 2.10 with 2.65 or 3.30, times 2 yuan.
		assertEquals("奖金 11.13~13.86", a.bonusText.getText().toString());

		TextView multiple = (TextView) a.numberSelectView.findViewById(R.id.value);
		assertTrue(seen(multiple));
		multiple.setText("3");
		assertEquals("2注 3倍 12元", amount(a));
		// Both bounds scale with the multiple: 11.13 × 3 = 33.39 and 13.86 × 3 = 41.58.
		assertEquals("奖金 33.39~41.58", a.bonusText.getText().toString());
		multiple.setText("0");
		assertEquals("投注倍数必须大于1", ShadowToast.getTextOfLatestToast());
		// A multiple of 0 is refused with a toast, and the amount falls back to one multiple.
		assertEquals("2注 1倍 4元", amount(a));

		// One dan of two matches; a second one is refused.
		View first = row(a.selectedListView, 0);
		tapText(first, "胆");
		assertTrue(a.selectedItems.get(0).isdan);
		tapText(row(a.selectedListView, 1), "胆");
		// With two matches at most one dan is allowed, and the refused second tap leaves the
		// amount at 4 yuan.
		assertEquals("胆码场次超过限制", ShadowToast.getTextOfLatestToast());
		assertEquals("2注 1倍 4元", amount(a));

		// Tapping the only pass type clears it, so confirming is refused until one is chosen
		// again.
		tapItem((GridView) a.chuanGuanView.findViewById(R.id.main_grid), 0);
		amount(a);
		tap(a, R.id.confirm_btn);
		assertEquals("请选择过关方式", ShadowToast.getTextOfLatestToast());
		// The remove box takes the match off the confirm list.
		tapText(row(a.selectedListView, 1), "×");
		assertEquals(1, a.selectedListView.getAdapter().getCount());
	}

	/** Picks 主胜 of the first two matches and goes to the confirm view, signed in. */
	private static BuyJcJzSpfActivity twoMatchesConfirmed() throws Exception {
		signIn();
		BuyJcJzSpfActivity a = open("Sporttrey320");
		pickSpf(a, 0, 0);
		pickSpf(a, 1, 0);
		tap(a, R.id.stop_filter_btn);
		assertEquals("1注 1倍 2元", amount(a));
		return a;
	}

	@Test
	public void placesTheOrderAndRefusesAShortBalance() throws Exception {
		BuyJcJzSpfActivity a = twoMatchesConfirmed();
		tap(a, R.id.confirm_btn);
		// The dialog appears only after the server answers, so the test waits for its text to show
		// the 2 yuan to pay.
		waitFor("the confirm dialog", () -> dialogText().contains("支付金额:2"));
		Dialog confirm = ShadowDialog.getLatestDialog();
		pressOk();
		waitFor("the order", () -> server.state().allOrders().size() == 1);
		Order order = server.state().allOrders().get(0);
		assertEquals("Sporttrey320", order.game);
		assertEquals("竞彩足球", order.gameName); // the name its orders show
		assertEquals("20201", order.playcode);
		// Each match is written as its gameIden plus the code of the pick, here 3 for 主胜, and the
		// matches are joined by "|".
		assertEquals(a.matchItems.get(0).gameIden + "3|" + a.matchItems.get(1).gameIden + "3", order.numberselection);
		Account account = server.state().accountByMobile(MOBILE);
		// The starting balance of 1000 less the 2-yuan bet leaves 998.
		assertEquals(998.0, account.money, 0.001);
		// The result dialog is a different object from the confirm dialog, so the wait also checks
		// the dialog's identity.
		waitFor("the result dialog", () -> ShadowDialog.getLatestDialog() != confirm
				&& visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付成功，祝您中大奖！"));

		// The balance is changed directly in the stub server's state, so the next purchase finds
		// too little money.
		account.money = 1;
		BuyJcJzSpfActivity b = twoMatchesConfirmed();
		tap(b, R.id.confirm_btn);
		pressOk();
		waitFor("the refusal", () -> "余额不足,请先充值".equals(ShadowToast.getTextOfLatestToast()));
		waitFor("the screen to close", () -> b.isFinishing());
		// The refused purchase left no order, so only the first one exists.
		assertEquals(1, server.state().allOrders().size());
	}

	@Test
	public void startsACoBuyAndOpensBonusOptimisation() throws Exception {
		BuyJcJzSpfActivity a = twoMatchesConfirmed();
		tapText(a.getWindow().getDecorView(), "发起合买");
		Intent hemai = shadowOf(a).getNextStartedActivity();
		assertEquals(HemaiStartActivity.class.getName(), hemai.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		List<BetPostModel> bets = (ArrayList<BetPostModel>) hemai.getSerializableExtra("betlist");
		assertEquals("Sporttrey320", bets.get(0).name);
		assertEquals("20201", bets.get(0).playcode);
		assertEquals(2, bets.get(0).price, 0.001);

		tapText(a.getWindow().getDecorView(), "奖金优化");
		Intent optimize = shadowOf(a).getNextStartedActivity();
		assertEquals(OptimizeActivity.class.getName(), optimize.getComponent().getClassName());
		// codeMap carries the chosen pass type's code, here "0" for the single 2串1.
		assertEquals("0", optimize.getStringExtra("codeMap"));
		// The optimisation screen is built from the started intent to prove that the extras are
		// enough to list the picked matches.
		Activity opened = org.robolectric.Robolectric.buildActivity(OptimizeActivity.class, optimize).setup().get();
		assertTrue(visibleText(opened.getWindow().getDecorView()), visibleText(opened.getWindow().getDecorView()).contains("阿森纳"));
	}

	@Test
	public void mixedPlayBonusAddsOutcomesThatWinTogether() throws Exception {
		signIn();
		BuyJcJzHhtzActivity a = open("Sporttrey305");
		// In the mixed play, the top box of a row is that match's 胜, and the mid-top box of row 1
		// is its 让球 胜.
		tap(row(a.playListView, 0), R.id.ll_jcbet_7opt_top);
		tap(row(a.playListView, 1), R.id.ll_jcbet_7opt_top);
		tap(row(a.playListView, 1), R.id.ll_jcbet_7opt_mid_top);
		tap(a, R.id.stop_filter_btn);
		assertEquals("2注 1倍 4元", amount(a));
		Object first = a.matchItems.get(0).gameIden;
		Object second = a.matchItems.get(1).gameIden;
		// Each pick is prefixed by its play, SPF or RQSPF, followed by the match's gameIden and
		// the outcome code.
		assertEquals("SPF-" + first + "3|SPF-" + second + "3|RQSPF-" + second + "3", a.betConfirmAdapter.GetJcBetStr());
		// 胜 2.10 with 胜 2.65 or 让球(+1)胜 1.45: a home win pays both bets, a draw only the handicap one.
		assertEquals("奖金 6.09~17.22", a.bonusText.getText().toString());
	}

	@Test
	public void beidanTakesASingleMatchAtItsOwnRate() throws Exception {
		signIn();
		BuyJcBdSpfActivity a = open("RQSPFu");
		pickSpf(a, 0, 0);
		tap(a, R.id.stop_filter_btn);
		// A single 北单 match is offered as 单关, whereas 竞足 胜平负 asks for two matches.
		assertEquals("单关", a.chuanGuanView.getSelectedNames().trim());
		assertEquals("1注 1倍 2元", amount(a));
		// 让球胜 4.20 at the beidan rate of 65% (1.3 per 2 yuan).
		assertEquals("奖金 5.46", a.bonusText.getText().toString());
		tap(a, R.id.confirm_btn);
		pressOk();
		waitFor("the order", () -> server.state().allOrders().size() == 1);
		assertEquals("RQSPFu", server.state().allOrders().get(0).game);
		assertEquals("210100", server.state().allOrders().get(0).playcode);
		// 北单 writes the outcome as the word 胜 after gameIden, not as a code digit.
		assertEquals(a.matchItems.get(0).gameIden + "胜", server.state().allOrders().get(0).numberselection);
	}
}
