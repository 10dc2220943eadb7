/*
 * Exercises OrderDetailActivity against orders on the test server. Some are placed through the
 * app's bet request (buySsq, post), and others are added straight to its state (unpaid, drawn, new
 * Order). Each test opens the screen with an id and an isUnpay flag, then polls the visible text
 * until the order shows, because the details arrive asynchronously. Two tests call restartOnAClock
 * with a one-element array and later set a millisecond offset in it, so the orders are read back
 * as drawn and settled.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarevio.lottery.buy.BuySsqActivity;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataInnerForJcModel;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.CurrentZuCaiData;
import com.brarevio.lottery.model.ZuCaiMatchDataModel;
import com.brarevio.lottery.stub.Order;
import com.brarevio.lottery.stub.Seed;
import com.brarevio.lottery.uitl.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** an own order's bets and status; pay an unpaid one, delete a drawn one, buy again, tickets, share. */
public class OrderDetailActivityTest extends P2Support {

	/**
	 * The isUnpay flag selects the unpaid layout with its pay button. The id is a string, as the
	 * bet reply returns it.
	 */
	private OrderDetailActivity open(String id, boolean unpaid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("isUnpay", unpaid);
		return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
	}

	private static String shown(OrderDetailActivity activity) {
		return visibleText(activity.getWindow().getDecorView());
	}

	@Test
	public void showsTheBetsAndStatusAndBuysTheSameNumbersAgain() throws Exception {
		signIn();
		String id = buySsq(1);
		final OrderDetailActivity detail = open(id, false);
		waitFor("the order", () -> shown(detail).contains("等待开奖"));
		String text = shown(detail);
		// The game name, the six red numbers and 1 bet at 1 multiple show that buySsq's order was
		// read back in full.
		assertTrue(text, text.contains("双色球") && text.contains("01,02,03,04,05,06") && text.contains("普通 1注1倍")); // the play's name

		tap(detail.getWindow().getDecorView(), "再买一次");
		Intent buy = shadowOf(detail).getNextStartedActivity();
		assertEquals(BuySsqActivity.class.getName(), buy.getComponent().getClassName());
		assertNotNull(buy.getExtras().getSerializable("buylist"));
		// Buy again starts the ssq buy screen with the order's bets under buylist, then finishes
		// this screen.
		assertTrue(detail.isFinishing());
	}

	@Test
	public void showsTheMatchesOfASportsOrder() throws Exception {
		signIn();
		// Each pick reads date plus match number, then '/', the match id, ':' and the choice. Two
		// picks at 1 multiple make 2 yuan for 1 bet.
		Order order = new Order(server.state().newOrderId(), seeded(), "Sporttrey320", "竞彩足球", "20261216", "20201",
				"20261216001/1:3|20261216002/2:0", 1, 2, 1, server.state().now());
		server.state().addOrder(order);
		final OrderDetailActivity detail = open(order.id, false);
		// The wait needs both the id in the text and betDetails, because the match list is filled
		// separately from the header.
		waitFor("the order", () -> shown(detail).contains(order.id) && detail.betDetails != null);
		assertTrue(seen(detail.jcDetailView));
		assertEquals("阿森纳", detail.betDetails.get(0).number.get(0).HomeTeamName);
		assertEquals("0", detail.betDetails.get(0).number.get(1).BetNumber);
	}

	@Test
	public void aSportsOrderSettlesFromTheScoresAtTheOddsBoughtAt() throws Exception {
		// A one-element array, so its value can be changed after restartOnAClock has received it;
		// the offset starts at 0.
		final long[] later = { 0 };
		restartOnAClock(later);
		signIn();
		// 3串1 as the 竞彩足球 胜平负 screen posts it: 阿森纳 平, 利物浦 胜, 皇家马德里 胜/平 (2 bets).
		StringBuilder picks = new StringBuilder();
		// 1 is draw and 3 is win. The last match takes both, so the 3串1 covers 1 x 1 x 2 = 2 bets.
		String[] chosen = { "1", "3", "3,1" };
		for (int i = 0; i < 3; i++) {
			Seed.Match m = server.state().data.matches.get(i);
			// Builds each pick from the match's day in Shanghai time, its number without the first
			// two characters, '/', its id, ':' and the choices.
			picks.append(i > 0 ? "|" : "").append(DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.of("Asia/Shanghai"))
					.format(Instant.ofEpochMilli(m.time))).append(m.number.substring(2)).append('/').append(m.id).append(':').append(chosen[i]);
		}
		BetPostModel bet = new BetPostModel();
		bet.name = "Sporttrey320";
		bet.issue = "";
		bet.playcode = "30301";
		bet.numberselection = picks.toString();
		bet.multiples = 1;
		// 2 bets x 2 yuan = 4.
		bet.price = 4;
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("data", new Gson().toJson(Collections.singletonList(bet)));
		post(ApiUrls.getBetUrl(), param);
		// Read before the second post, while the 3串1 order is the only one on the server.
		String id = server.state().allOrders().get(0).id;
		bet.name = "RQSPFu"; // and a 北单 单关: 阿森纳 让球(-1) 负
		bet.playcode = "210100";
		// Keeps the first pick up to and including its ':' and replaces the choice with 负. That
		// makes a single bet of 2 yuan.
		bet.numberselection = picks.substring(0, picks.indexOf(":") + 1) + "负";
		bet.price = 2;
		param.put("data", new Gson().toJson(Collections.singletonList(bet)));
		post(ApiUrls.getBetUrl(), param);
		// Three days in milliseconds: 3 x 24 x 3600 x 1000 = 259 200 000.
		later[0] = 3L * 24 * 3600 * 1000; // all three matches played: 1:1, 5:1, 2:0

		final OrderDetailActivity detail = open(id, false);
		waitFor("the settled order", () -> shown(detail).contains("元") && detail.betDetails != null);
		// The one winning bet: 2 元 x 3.20 x 2.65 x 1.95, credited.
		assertTrue(shown(detail), shown(detail).contains("33.07元"));
		// 1000 - 4 - 2 = 994, plus 33.07 and 1.3 x 1.70 = 2.21, gives 1029.28 within the 0.001
		// delta.
		assertEquals(1029.28, seeded().money, 0.001); // less the 北单 order's 2 元, plus its 1.3 元 x 1.70 (the app's 北单 rate)
		BetDataInnerForJcModel shownBet = detail.betDetails.get(0);
		assertEquals("3串1", shownBet.playcode);
		String[] results = { "1", "3", "3" };
		// The third match lists two odds because both win and draw were bought; only the win is in
		// the results.
		String[] odds = { "3.20", "2.65", "1.95,3.50" };
		for (int i = 0; i < 3; i++) {
			assertEquals(results[i], shownBet.number.get(i).ResultNumber);
			assertEquals(odds[i], shownBet.number.get(i).Sp);
			assertEquals("0", shownBet.number.get(i).Concede); // 胜平负 has no handicap
		}
	}

	@Test
	public void aZucaiOrderShowsTheMatchesItWasBoughtWithOnceItsIssueIsPast() throws Exception {
		final long[] later = { 0 };
		restartOnAClock(later);
		signIn();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("type", "ZuCai14");
		// The current ZuCai14 game supplies both the issue to bet on and the match list checked at
		// the end.
		BaseDataModel<CurrentZuCaiData> reply = new Gson().fromJson(post(ApiUrls.getGameUrl(), param),
				new TypeToken<BaseDataModel<CurrentZuCaiData>>() {}.getType());
		CurrentZuCaiData game = reply.model;
		BetPostModel bet = new BetPostModel(); // as the 胜负彩 screen posts it: 胜 in every match
		bet.name = "ZuCai14";
		bet.issue = game.entity.issue;
		bet.playcode = "117-00-01";
		// Fourteen choices, one per match, all 3, make a single 2-yuan bet.
		bet.numberselection = "3,3,3,3,3,3,3,3,3,3,3,3,3,3";
		bet.multiples = 1;
		bet.price = 2;
		param.put("data", new Gson().toJson(Collections.singletonList(bet)));
		post(ApiUrls.getBetUrl(), param);
		// The order's draw time minus now, plus one day, puts the clock a day after the draw.
		later[0] = server.state().allOrders().get(0).drawTime - System.currentTimeMillis() + 24 * 3600 * 1000L; // past its Saturday

		final OrderDetailActivity detail = open(server.state().allOrders().get(0).id, false);
		waitFor("the drawn order", () -> shown(detail).contains("开奖号码"));
		ZuCaiMatchDataModel first = game.dataList.get(0); // played with the score shown
		// (?s) lets .* span lines. The home team, a score such as 2:1 and the guest team must each
		// be a whole line, in that order.
		assertTrue(shown(detail), shown(detail).matches("(?s).*\n" + first.HomeTeamName + "\n\\d+:\\d+\n" + first.GuestTeamName + "\n.*"));
	}

	@Test
	public void paysAnUnpaidOrder() throws Exception {
		signIn();
		// One issue, so the order costs 2 yuan and is not a chase.
		Order order = unpaid(server, 1);
		final OrderDetailActivity detail = open(order.id, true);
		waitFor("the unpaid order", () -> shown(detail).contains("双色球") && shown(detail).contains("共2元"));
		tap(detail.getWindow().getDecorView(), "立即支付");
		answerDialog("确定");
		waitToast("支付成功");
		// 1000 - 2 = 998, and the server's own order object moves to WAITING.
		assertEquals(998.0, seeded().money, 0.001);
		assertEquals(Order.WAITING, order.status);
		waitFor("the paid order", () -> shown(detail).contains("等待开奖"));
	}

	@Test
	public void payingMoreThanTheBalanceIsRefused() throws Exception {
		signIn();
		// Below the 2-yuan price, so the payment must be refused.
		seeded().money = 1;
		Order order = unpaid(server, 1);
		final OrderDetailActivity detail = open(order.id, true);
		waitFor("the unpaid order", () -> shown(detail).contains("双色球"));
		tap(detail.getWindow().getDecorView(), "立即支付");
		answerDialog("确定");
		waitToast("余额不足");
		assertEquals("等待付款", order.status);
		// Neither the order's status nor the balance changes on refusal.
		assertEquals(1.0, seeded().money, 0.001);
	}

	@Test
	public void payingNeedsASignedInUser() throws Exception {
		// Nobody is signed in, so the pay tap starts LoginActivity.
		OrderDetailActivity detail = open("100001", true);
		tap(detail.getWindow().getDecorView(), "立即支付");
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deletesADrawnOrderButNotAWaitingOne() throws Exception {
		signIn();
		final OrderDetailActivity open = open(buySsq(1), false);
		waitFor("the order", () -> shown(open).contains("等待开奖"));
		assertFalse(shown(open).contains("删除")); // not drawn yet: nothing to delete

		// A bonus of 0 makes the order LOST, which the screen shows as 未中奖 with a delete button.
		Order drawn = drawn(server, seeded(), 0);
		final OrderDetailActivity detail = open(drawn.id, false);
		waitFor("the drawn order", () -> shown(detail).contains("未中奖"));
		tap(detail.getWindow().getDecorView(), "删除");
		answerDialog("确定");
		waitToast("删除订单成功");
		// A successful delete closes the detail screen.
		assertTrue(detail.isFinishing());
	}

	@Test
	public void opensTheTicketsOfTheOrder() throws Exception {
		signIn();
		final OrderDetailActivity detail = open(buySsq(1), false);
		waitFor("the order", () -> shown(detail).contains("等待开奖"));
		tap(detail.getWindow().getDecorView(), "出票明细");
		final OrderIssueDetailActivity tickets = openStarted(detail);
		waitFor("the tickets", () -> visibleText(tickets.getWindow().getDecorView()).contains("普通"));
	}

	@Test
	public void sharesAScreenshotOfTheOrder() throws Exception {
		signIn();
		final OrderDetailActivity detail = open(buySsq(1), false);
		waitFor("the order", () -> shown(detail).contains("等待开奖"));
		// The header view holds the game name, which the shared picture needs.
		assertTrue(visibleText(detail.headerView).contains("双色球")); // the shared picture is the order's header
		tap(detail.getWindow().getDecorView(), "分享");
		waitFor("the share chooser", () -> shadowOf(detail).peekNextStartedActivity() != null);
		// The chooser wraps the real send intent under EXTRA_INTENT, so it is unwrapped before
		// checking.
		Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
	}
}
