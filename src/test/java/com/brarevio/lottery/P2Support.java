/*
 * Helpers for the draw, order, chase and co-buy tests. buySsq and startCoop send the same JSON the
 * buy screens send through the app's HttpClientHelper. drawn and unpaid instead add Order objects
 * to the server's state with their status already set. The tap helpers find a view by text or by
 * reference, reveal it and insist it is seen before clicking. When the matching text view is not
 * clickable, the tap goes to its nearest clickable parent.
 */
package com.brarevio.lottery;


import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.brarevio.lottery.model.HemaiPostDataModel;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.LotteryServer;
import com.brarevio.lottery.stub.Order;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.robolectric.RuntimeEnvironment;

/**
 * For the draw, order, chase and co-buy screens' tests: toasts and dialogs, and orders bought the way the buy
 * screens buy them or kept by the stand-in server.
 */
public abstract class P2Support extends LotteryTestSupport {
	/**
	 * Six red numbers, then one blue after '|'. drawn uses the same string as the winning number.
	 */
	public static final String SSQ_NUMBERS = "01,02,03,04,05,06|07";

	/**
	 * Posts through the client built for the application context and returns the raw reply for
	 * Gson to parse.
	 */
	static String post(String url, HashMap<String, String> param) {
		return HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(url, param);
	}

	/** The issue of ssq on sale. */
	public static String ssqIssue() {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("type", "ssq");
		// A TypeToken is needed because the reply's model type is generic; only entity.issue is
		// used.
		BaseDataModel<CurrentGameData> game = new Gson().fromJson(post(ApiUrls.getGameUrl(), param),
				new TypeToken<BaseDataModel<CurrentGameData>>() {}.getType());
		return game.model.entity.issue;
	}

	/** One ssq bet of 2 yuan an issue over that many issues (a chase when more than 1), through bet.action; its order id. */
	public static String buySsq(int issues) {
		BetPostModel bet = new BetPostModel();
		bet.name = "ssq";
		bet.issue = ssqIssue();
		bet.playcode = "001-01-01";
		bet.numberselection = SSQ_NUMBERS;
		bet.multiples = 1;
		// The price covers every issue, for example 3 issues x 2 yuan = 6, and issueamount tells
		// the server how many.
		bet.price = 2 * issues;
		bet.issueamount = issues;
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("data", new Gson().toJson(Collections.singletonList(bet)));
		// The bet reply's model is a list of maps, and the first map's id is the new order's id.
		BaseDataModel<ArrayList<HashMap<String, Object>>> placed = new Gson().fromJson(post(ApiUrls.getBetUrl(), param),
				new TypeToken<BaseDataModel<ArrayList<HashMap<String, Object>>>>() {}.getType());
		return (String) placed.model.get(0).get("id");
	}

	/** A bet list of one ssq bet of that many yuan on the issue on sale, as a buy screen hands it to HemaiStartActivity. */
	public static ArrayList<BetPostModel> ssqBetList(int price) {
		BetPostModel bet = new BetPostModel();
		bet.name = "ssq";
		bet.issue = ssqIssue();
		bet.playcode = "001-01-02";
		bet.numberselection = "01,02,03,04,05,06,07|08,09,10,11,12";
		bet.multiples = 1;
		bet.price = price;
		bet.issueamount = 1;
		return new ArrayList<BetPostModel>(Collections.singletonList(bet));
	}

	/** A co-buy plan of that many 1-yuan shares started through coopadd.action as HemaiStartActivity posts it; its id. */
	public static String startCoop(int price, int self, int floors) {
		HemaiPostDataModel data = new HemaiPostDataModel();
		data.list = ssqBetList(price);
		data.gamename = "ssq";
		data.issue = data.list.get(0).issue;
		data.betmoney = 2;
		data.price = price;
		// At 2 yuan a bet, 42 yuan gives 21 bets; integer division drops an odd yuan.
		data.bets = price / 2;
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("data", new Gson().toJson(data));
		param.put("reset", "1");
		param.put("selfpurchase", String.valueOf(self));
		param.put("floors", String.valueOf(floors));
		param.put("deduct", "5");
		param.put("shiledType", "0");
		param.put("info", "");
		BaseDataModel<HashMap<String, Object>> added = new Gson().fromJson(post(ApiUrls.getCoopAddUrl(), param),
				new TypeToken<BaseDataModel<HashMap<String, Object>>>() {}.getType());
		return (String) added.model.get("id");
	}

	/** An ssq order of that account the server keeps as drawn, won with that bonus (0 = not won). */
	public static Order drawn(LotteryServer server, Account account, double bonus) {
		// The order is put on the issue on sale, with 1 bet, 2 yuan and 1 issue.
		Order order = new Order(server.state().newOrderId(), account, "ssq", "双色球", ssqIssue(), "001-01-01", SSQ_NUMBERS, 1, 2,
				1, server.state().now());
		order.finished = true;
		order.winningNumber = SSQ_NUMBERS;
		order.bonus = bonus;
		// Any positive bonus marks the order WON; otherwise it is LOST.
		order.status = bonus > 0 ? Order.WON : Order.LOST;
		server.state().addOrder(order);
		return order;
	}

	/** An ssq order of the seeded account kept unpaid (not charged) by the server: a chase when over more than 1 issue. */
	public static Order unpaid(LotteryServer server, int issues) {
		// The account is looked up by MOBILE each time, so the order belongs to the server's
		// current object.
		Account account = server.state().accountByMobile(MOBILE);
		Order order = new Order(server.state().newOrderId(), account, "ssq", "双色球", ssqIssue(), "001-01-01", SSQ_NUMBERS, 1,
				2 * issues, issues, server.state().now());
		// The literal 等待付款 status is also what the refused-payment test expects to remain.
		order.status = "等待付款";
		if (issues > 1) {
			order.type = Order.CHASE;
		}
		server.state().addOrder(order);
		return order;
	}

	/**
	 * Taps what a user taps by its word: the shown view under root with that text, scrolled onto the screen as a finger
	 * would (it must then be on screen), or its clickable parent. The dialog or screen must have been drawn (waitFor).
	 */
	public static void tap(View root, String text) {
		View v = withText(root, text);
		// When no shown view has the text, v stays null and goes straight to the seen check and
		// the error.
		if (v != null) {
			reveal(v);
		}
		if (!seen(v)) {
			throw new AssertionError("no \"" + text + "\" on screen: " + visibleText(root));
		}
		// Climbs until a clickable ancestor is found or the parent is no longer a View.
		// performClick then runs on the last view reached.
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	/** Taps the view, scrolled onto the screen as a finger would; it must then be on screen. */
	public static void tap(View v) {
		reveal(v);
		if (!seen(v)) {
			throw new AssertionError(v + " is not on screen");
		}
		v.performClick();
	}

	/** Taps a row of a list or grid as a finger would: the list and its scroll views scrolled until the row is on screen. */
	public static void tapRow(AdapterView<?> list, int position) {
		// Only a row that is already laid out can be revealed. The child index is the position
		// minus the first visible one, for example 7 - 5 = child 2.
		if (position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition()) {
			reveal(list.getChildAt(position - list.getFirstVisiblePosition()));
		}
		// performItemClick fires the list's item listener with the row view, its position and its
		// adapter id.
		list.performItemClick(rowOnScreen(list, position), position, list.getItemIdAtPosition(position));
	}

	/** Clicks that word in the dialog shown last, once the dialog has been drawn. */
	public static void answerDialog(final String text) throws Exception {
		// The dialog may be drawn after the tap returns, so the wait is for its decor view to
		// contain the word.
		waitFor("the dialog's " + text, () -> find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
		clickDialog(text);
	}

	/**
	 * Depth-first and skipping hidden subtrees, it returns the first TextView whose trimmed text
	 * equals the word exactly.
	 */
	private static View withText(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected Account seeded() {
		return server.state().accountByMobile(MOBILE);
	}
}
