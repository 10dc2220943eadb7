package com.brarevio.lottery.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part P3 of the lottery server stand-in (see LotteryServer): number-lottery buying.
 * getgame.action (current issue, countdown, last draws; other games through LotteryServer.onGame) and
 * bet.action (orders from the posted BetPostModel list, paid from the balance).
 */
final class BuyActions {
	private static final DateTimeFormatter ISSUE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").withZone(Games.ZONE);
	private static final DateTimeFormatter DRAW_DAY = DateTimeFormatter.ofPattern("MM月dd日 HH:mm开奖").withZone(Games.ZONE);
	/** Draws listed with the current issue. */
	private static final int LAST_DRAWS = 10;

	private BuyActions() {
	}

	static void register(LotteryServer server) {
		server.on("getgame", request -> currentGame(server, request));
		server.on("bet", BuyActions::bet);
	}

	/**
	 * getgame.action {type = game code}: model = {entity: {status (0 on sale), name, issue, start, end
	 * ("yyyy/MM/dd HH:mm:ss"), ticks (seconds to the close), remains (draw time text), pool (money bet
	 * on the game here, whole yuan), list [LotteryOpenModel, see State.openModel] last draws newest first,
	 * bonusPlus []}}.
	 */
	static Reply currentGame(LotteryServer server, Request request) throws Exception {
		String type = request.param("type");
		Action other = server.gameAction(type);
		if (other != null) {
			return other.handle(request);
		}
		Games.Game game = request.state.games().game(type);
		if (game == null) {
			return Reply.fail(Reply.FAILED, "暂无该彩种");
		}
		long now = request.state.now();
		Games.Issue issue = request.state.games().current(game, now);
		Map<String, Object> entity = new LinkedHashMap<String, Object>();
		entity.put("status", 0);
		entity.put("name", game.name);
		entity.put("issue", issue.issue);
		entity.put("start", ISSUE_TIME.format(Instant.ofEpochMilli(issue.start)));
		entity.put("end", ISSUE_TIME.format(Instant.ofEpochMilli(issue.end)));
		entity.put("ticks", Math.max(0, (issue.end - now) / 1000));
		entity.put("remains", DRAW_DAY.format(Instant.ofEpochMilli(issue.drawTime)));
		entity.put("pool", pool(request.state, game.code));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Games.Issue drawn : request.state.games().drawn(game, now, LAST_DRAWS)) {
			list.add(request.state.openModel(drawn));
		}
		entity.put("list", list);
		entity.put("bonusPlus", new ArrayList<Object>());
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("entity", entity);
		return Reply.ok(model);
	}

	private static long pool(State state, String game) {
		double sum = 0;
		for (Order order : state.allOrders()) {
			if (order.game.equals(game)) {
				sum += order.price;
			}
		}
		return (long) sum;
	}

	/**
	 * bet.action (signed in) {data = JSON [BetPostModel {name, issue, playcode, numberselection,
	 * multiples, price, issueamount, issueinfo? {mode, content, amount, stop, startissue},
	 * orderissueattach}], orderattach?}. Each item is checked (a number lottery's issue must be the one on
	 * sale); the accepted ones must be covered by the balance (else 104 and nothing is bought), are
	 * charged (earning 1 point a yuan) and recorded as orders. model = [{retcode (0 = placed), msg, id}]
	 * in the posted order; status 504 when none was placed.
	 */
	static Reply bet(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		JsonArray items;
		try {
			items = JsonParser.parseString(request.param("data")).getAsJsonArray();
		} catch (RuntimeException e) {
			return Reply.fail(Reply.BET_FAILED, "投注内容有误");
		}
		State state = request.state;
		long now = state.now();
		List<Order> accepted = new ArrayList<Order>();
		List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
		double total = 0;
		for (JsonElement element : items) {
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			results.add(result);
			String refusal;
			Order order = null;
			try {
				JsonObject item = element.getAsJsonObject();
				order = toOrder(state, account, item, request.param("orderattach"), now);
				refusal = check(state, order, now);
			} catch (RuntimeException e) {
				refusal = "投注内容有误";
			}
			if (refusal != null) {
				result.put("retcode", 1);
				result.put("msg", refusal);
				result.put("id", "");
				continue;
			}
			result.put("retcode", 0);
			result.put("msg", "");
			result.put("id", order.id);
			accepted.add(order);
			total += order.price;
		}
		if (accepted.isEmpty()) {
			String msg = results.isEmpty() ? "请至少选择1注号码" : (String) results.get(0).get("msg");
			return Reply.fail(Reply.BET_FAILED, msg, results);
		}
		synchronized (state) {
			if (account.money + 1e-9 < total) {
				return Reply.fail(Reply.BALANCE_TOO_LOW, "余额不足");
			}
			account.money = Math.round((account.money - total) * 100) / 100.0;
			account.points += (int) total;
			for (Order order : accepted) {
				state.addOrder(order);
			}
		}
		return Reply.ok(results);
	}

	private static Order toOrder(State state, Account account, JsonObject item, String orderattach, long now) {
		String game = text(item, "name");
		Games.Game number = state.games().game(game);
		int issueamount = 1;
		String chaseContent = "";
		boolean stop = false;
		if (item.has("issueinfo") && item.get("issueinfo").isJsonObject()) {
			JsonObject info = item.getAsJsonObject("issueinfo");
			issueamount = Math.max(1, info.has("amount") ? info.get("amount").getAsInt() : 1);
			chaseContent = text(info, "content");
			stop = "true".equals(text(info, "stop"));
		} else if (item.has("issueamount")) {
			issueamount = Math.max(1, item.get("issueamount").getAsInt());
		}
		Order order = new Order(state.newOrderId(), account, game, number != null ? number.name : game, text(item, "issue"),
				text(item, "playcode"), text(item, "numberselection"), item.has("multiples") ? item.get("multiples").getAsInt() : 0,
				item.has("price") ? item.get("price").getAsDouble() : 0, issueamount, now);
		order.chaseContent = chaseContent;
		order.stopOnWin = stop;
		order.orderissueattach = text(item, "orderissueattach");
		order.orderattach = orderattach;
		if (issueamount > 1) {
			order.type = Order.CHASE;
			order.status = Order.RUNNING;
		}
		if (number != null) {
			Games.Issue last = state.games().current(number, now);
			for (int i = 1; i < issueamount; i++) {
				last = state.games().next(last);
			}
			order.drawTime = last.drawTime;
		}
		return order;
	}

	/** Why the order cannot be placed, or null when it can. */
	private static String check(State state, Order order, long now) {
		if (order.game.isEmpty() || order.playcode.isEmpty() || order.numberselection.isEmpty()) {
			return "投注内容有误";
		}
		if (order.multiples < 1) {
			return "倍数最小为1";
		}
		if (!(order.price > 0)) {
			return "投注金额有误";
		}
		Games.Game game = state.games().game(order.game);
		if (game != null && !state.games().current(game, now).issue.equals(order.issue)) {
			return order.issue + "期已截止";
		}
		return null;
	}

	private static String text(JsonObject object, String name) {
		return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
	}
}
