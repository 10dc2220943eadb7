package com.brarevio.lottery.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Part P2 of the lottery server stand-in (see LotteryServer): hall, draw results, orders, co-buy and
 * chase. orderlist.action and order2.action (order detail), from the orders State keeps.
 */
final class HallActions {
	/** Orders per page of orderlist. */
	static final int PAGE_SIZE = 10;

	private HallActions() {
	}

	/** Draws per page of the draw history (list.action). */
	static final int HISTORY_PAGE_SIZE = 20;
	/** How far back the draw history goes. */
	static final int HISTORY_LIMIT = 100;
	private static final DateTimeFormatter CLOSE_TIME = DateTimeFormatter.ofPattern("HH:mm").withZone(Games.ZONE);
	/** Sports games the hall lists after the number lotteries: code and name. */
	private static final String[][] SPORTS = { { "Sporttrey305", "竞彩足球" }, { "Sporttrey310", "竞彩篮球" },
			{ "ZuCai14", "胜负彩" }, { "ZuCai9", "任选九场" } };
	/** The orders each server's users removed from their lists (hideorderwithbatch), by state. */
	private static final Map<State, Set<String>> HIDDEN = new WeakHashMap<State, Set<String>>();

	static void register(LotteryServer server) {
		server.on("orderlist", HallActions::orderList);
		server.on("order2", HallActions::orderDetail);
		server.on("clientportal", HallActions::hall);
		server.on("LottedRator", HallActions::latestWins);
		server.on("prizecenter", HallActions::prizeCenter);
		server.on("proxy", HallActions::proxy);
		server.on("list", HallActions::history);
		server.on("details", HallActions::drawDetail);
		server.on("BonusRaking", HallActions::bonusRanking);
		server.on("coophall", HallActions::coopHall);
		server.on("CoopStarList", HallActions::coopStars);
		server.on("hideorderwithbatch", HallActions::hideOrders);
	}

	/**
	 * orderlist.action (signed in) {type = all | self | issueamount (chase) | coop | autocoop, secondType
	 * = all | lotted (won) | unfinished / unlotted (not drawn yet), gameName? (game code), pn (page from
	 * 1), isUnpay?}: model = {pn, l (orders after this page), data [{id, n, cn, issue, t, money, type,
	 * status, bonus, plusbonus, isfinished, isautocoop}], orderUnpay [] (no unpaid orders here)}.
	 */
	static Reply orderList(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		String type = request.param("type");
		String secondType = request.param("secondType");
		String game = request.param("gameName");
		List<Order> matching = new ArrayList<Order>();
		Set<String> hidden = hidden(request.state);
		for (Order order : request.state.ordersOf(account)) {
			if (hidden.contains(order.id)) {
				continue;
			}
			if (!game.isEmpty() && !game.equals(order.game)) {
				continue;
			}
			if ("self".equals(type) && !Order.SELF.equals(order.type)
					|| "issueamount".equals(type) && !Order.CHASE.equals(order.type)
					|| ("coop".equals(type) || "autocoop".equals(type)) && !Order.COOP.equals(order.type)) {
				continue;
			}
			if ("lotted".equals(secondType) && !(order.bonus > 0)
					|| ("unfinished".equals(secondType) || "unlotted".equals(secondType)) && order.finished) {
				continue;
			}
			matching.add(order);
		}
		int page = Math.max(1, request.intParam("pn", 1));
		int from = Math.min(matching.size(), (page - 1) * PAGE_SIZE);
		int to = Math.min(matching.size(), from + PAGE_SIZE);
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (Order order : matching.subList(from, to)) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("id", order.id);
			item.put("n", order.game);
			item.put("cn", order.gameName);
			item.put("issue", order.issue);
			item.put("t", State.localTime(order.createTime));
			item.put("money", money(order.price));
			item.put("type", order.type);
			item.put("status", order.status);
			item.put("bonus", order.bonus);
			item.put("plusbonus", order.plusBonus);
			item.put("isfinished", order.finished);
			item.put("isautocoop", false);
			data.add(item);
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("pn", page);
		model.put("l", matching.size() - to);
		model.put("data", data);
		model.put("orderUnpay", new ArrayList<Object>());
		return Reply.ok(model);
	}

	/**
	 * order2.action (signed in) {id}: model = {id, n, cn, issuenumber, ct, status, money, bonus,
	 * plusBonus, isfinished, schemeid, failreason, expectbonustime, data {winningnumber, bet [{number,
	 * highlight, playcode, pc, bets, mul}]}}.
	 */
	static Reply orderDetail(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		Order order = request.state.order(request.param("id"));
		if (order == null || order.account != account) {
			return Reply.fail(Reply.FAILED, "订单不存在");
		}
		Map<String, Object> bet = new LinkedHashMap<String, Object>();
		bet.put("number", order.numberselection);
		bet.put("highlight", "");
		bet.put("playcode", order.playcode);
		bet.put("pc", order.playcode);
		bet.put("bets", order.bets());
		bet.put("mul", order.multiples);
		List<Object> bets = new ArrayList<Object>();
		bets.add(bet);
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("winningnumber", order.winningNumber);
		data.put("bet", bets);
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("id", order.id);
		model.put("n", order.game);
		model.put("cn", order.gameName);
		model.put("issuenumber", order.issue);
		model.put("ct", State.localTime(order.createTime));
		model.put("status", order.status);
		model.put("money", order.price);
		model.put("bonus", order.bonus);
		model.put("plusBonus", order.plusBonus);
		model.put("isfinished", order.finished);
		model.put("schemeid", order.id);
		model.put("failreason", order.failReason);
		model.put("expectbonustime", "");
		model.put("data", data);
		return Reply.ok(model);
	}

	/**
	 * clientportal.action {gamelist, first}: model = {games [BuyHallModel {n, cn, info (issue on sale and
	 * its closing time), st (0 on sale), bo, order, ti (seconds to the close)}], active [HuodongImgModel]
	 * (the promotions still running, as banners, plus the system notice), indexrecommend (none)}.
	 */
	static Reply hall(Request request) {
		State state = request.state;
		long now = state.now();
		List<Map<String, Object>> games = new ArrayList<Map<String, Object>>();
		int order = 0;
		for (Games.Game game : state.games().all()) {
			Games.Issue issue = state.games().current(game, now);
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("n", game.code);
			item.put("cn", game.name);
			item.put("info", "第" + issue.issue + "期 " + CLOSE_TIME.format(Instant.ofEpochMilli(issue.end)) + "截止");
			item.put("st", 0);
			item.put("bo", false);
			item.put("order", order++);
			item.put("ti", Math.max(0, (issue.end - now) / 1000));
			games.add(item);
		}
		for (String[] sport : SPORTS) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("n", sport[0]);
			item.put("cn", sport[1]);
			item.put("info", "");
			item.put("st", 0);
			item.put("bo", false);
			item.put("order", order++);
			item.put("ti", 0);
			games.add(item);
		}
		long day = 24L * 3600 * 1000;
		List<Map<String, Object>> active = new ArrayList<Map<String, Object>>();
		active.add(activity(1, "新用户充值送彩金", "", "huodong", now - day, now + 30 * day));
		active.add(activity(2, "大乐透加奖进行中", "", "huodong", now - day, now + 7 * day));
		active.add(activity(3, "开奖号码以官方公布为准", "系统公告", "", now - day, now + 30 * day));
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("games", games);
		model.put("active", active);
		model.put("indexrecommend", null);
		return Reply.ok(model);
	}

	private static Map<String, Object> activity(int id, String title, String position, String url, long start, long end) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("id", id);
		item.put("t", title);
		item.put("img", "");
		item.put("url", url);
		item.put("position", position);
		item.put("start", State.localTime(start).substring(0, 16));
		item.put("end", State.localTime(end).substring(0, 16));
		return item;
	}

	/**
	 * LottedRator.action {c = how many}: model = [LotteryOpenNowModel {id (order), name (winner), cn (game),
	 * bonus, gp (level), pic, ordertype (0 own, 1 co-buy, 2 chase)}], the latest won orders first.
	 */
	static Reply latestWins(Request request) {
		return Reply.ok(latestWinList(request.state, request.intParam("c", 10)));
	}

	static List<Map<String, Object>> latestWinList(State state, int count) {
		state.settleDue();
		List<Order> won = new ArrayList<Order>();
		for (Order order : state.allOrders()) {
			if (order.bonus > 0) {
				won.add(order);
			}
		}
		Collections.reverse(won);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Order order : won.subList(0, Math.min(count, won.size()))) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("id", order.id);
			item.put("name", order.account.nickname);
			item.put("cn", order.gameName);
			item.put("bonus", money(order.bonus + order.plusBonus));
			item.put("gp", 0);
			item.put("pic", order.account.pic);
			item.put("ordertype", Order.COOP.equals(order.type) ? 1 : Order.CHASE.equals(order.type) ? 2 : 0);
			list.add(item);
		}
		return list;
	}

	/** prizecenter.action {withjc}: model = the last draw of every number lottery (LotteryOpenModel). */
	static Reply prizeCenter(Request request) {
		return Reply.ok(lastDraws(request.state));
	}

	static List<Map<String, Object>> lastDraws(State state) {
		long now = state.now();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Games.Game game : state.games().all()) {
			List<Games.Issue> drawn = state.games().drawn(game, now, 1);
			if (!drawn.isEmpty()) {
				list.add(state.openModel(drawn.get(0)));
			}
		}
		return list;
	}

	/**
	 * proxy.action {actions = JSON {key: {action, ...params}}}: several actions in one request; model =
	 * {key: that action's model}. The draw actions of this part are answered here; other keys are left
	 * out of the model.
	 */
	static Reply proxy(Request request) {
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		JsonElement parsed;
		try {
			parsed = JsonParser.parseString(request.param("actions"));
		} catch (RuntimeException e) {
			return Reply.fail(Reply.FAILED, "参数错误");
		}
		if (!parsed.isJsonObject()) {
			return Reply.fail(Reply.FAILED, "参数错误");
		}
		for (Map.Entry<String, JsonElement> entry : parsed.getAsJsonObject().entrySet()) {
			if (!entry.getValue().isJsonObject()) {
				continue;
			}
			JsonObject sub = entry.getValue().getAsJsonObject();
			String action = sub.has("action") ? sub.get("action").getAsString() : entry.getKey();
			if ("LottedRator".equalsIgnoreCase(action)) {
				int count = sub.has("c") ? sub.get("c").getAsInt() : 10;
				model.put(entry.getKey(), latestWinList(request.state, count));
			} else if ("prizecenter".equalsIgnoreCase(action)) {
				model.put(entry.getKey(), lastDraws(request.state));
			}
		}
		return Reply.ok(model);
	}

	/**
	 * list.action {type = game code, pn}: model = {pn, l (draws after this page), n, cn, high (0: a row
	 * opens its detail), data [LotteryOpenModel]} newest first, 20 a page, the last 100 draws.
	 */
	static Reply history(Request request) {
		Games.Game game = request.state.games().game(request.param("type"));
		if (game == null) {
			return Reply.fail(Reply.FAILED, "暂无该彩种开奖信息");
		}
		int page = Math.max(1, request.intParam("pn", 1));
		int from = (page - 1) * HISTORY_PAGE_SIZE;
		int to = Math.min(HISTORY_LIMIT, from + HISTORY_PAGE_SIZE);
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		if (from < to) {
			List<Games.Issue> drawn = request.state.games().drawn(game, request.state.now(), to);
			for (Games.Issue issue : drawn.subList(Math.min(from, drawn.size()), drawn.size())) {
				data.add(request.state.openModel(issue));
			}
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("pn", page);
		model.put("l", Math.max(0, HISTORY_LIMIT - to));
		model.put("n", game.code);
		model.put("cn", game.name);
		model.put("high", 0);
		model.put("data", data);
		return Reply.ok(model);
	}

	/**
	 * details.action {type = game code, issue (empty: the last draw)}: model = {gameInfo {issue, t (draw
	 * day), code, sale (money bet on that issue here), pool, shijihao (3d trial number)}, details [{prize,
	 * bets (winning bets of that level here), amount}], newsinfo [], omssionballs [], repeatballs [],
	 * provincelist []}.
	 */
	static Reply drawDetail(Request request) {
		State state = request.state;
		Games.Game game = state.games().game(request.param("type"));
		if (game == null) {
			return Reply.fail(Reply.FAILED, "暂无该彩种开奖信息");
		}
		String wanted = request.param("issue");
		Games.Issue found = null;
		for (Games.Issue issue : state.games().drawn(game, state.now(), HISTORY_LIMIT)) {
			if (wanted.isEmpty() || issue.issue.equals(wanted)) {
				found = issue;
				break;
			}
		}
		if (found == null) {
			return Reply.fail(Reply.FAILED, "该期尚未开奖");
		}
		Map<String, Object> open = state.openModel(found);
		double sale = 0;
		double won = 0;
		int winners = 0;
		for (Order order : state.allOrders()) {
			if (order.game.equals(game.code) && order.issue.equals(found.issue)) {
				sale += order.price;
				if (order.bonus > 0) {
					won += order.bonus;
					winners++;
				}
			}
		}
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("issue", found.issue);
		info.put("t", open.get("date"));
		info.put("code", open.get("code"));
		info.put("sale", (long) sale);
		info.put("pool", (long) Math.max(0, sale - won));
		info.put("takingOn", new ArrayList<Object>());
		info.put("shijihao", open.containsKey("sCode") ? open.get("sCode") : "");
		List<Map<String, Object>> details = new ArrayList<Map<String, Object>>();
		Map<String, Object> level = new LinkedHashMap<String, Object>();
		level.put("prize", "中奖");
		level.put("bets", winners);
		level.put("amount", (long) won);
		details.add(level);
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("gameInfo", info);
		model.put("details", details);
		model.put("newsinfo", new ArrayList<Object>());
		model.put("omssionballs", new ArrayList<Object>());
		model.put("repeatballs", new String[0]);
		model.put("provincelist", new ArrayList<Object>());
		return Reply.ok(model);
	}

	/**
	 * BonusRaking.action {type (0 yesterday, 1 this month), time, etime}: model = {list [{DisNickName,
	 * Bonus, gp, pic}]}: the winners of the won orders in that span, the biggest total first.
	 */
	static Reply bonusRanking(Request request) {
		State state = request.state;
		state.settleDue();
		long now = state.now();
		long day = 24L * 3600 * 1000;
		long since = request.intParam("type", 0) == 1 ? now - 30 * day : now - day;
		Map<Account, Double> totals = new LinkedHashMap<Account, Double>();
		for (Order order : state.allOrders()) {
			if (order.bonus > 0 && order.createTime >= since) {
				Double sum = totals.get(order.account);
				totals.put(order.account, (sum == null ? 0 : sum) + order.bonus + order.plusBonus);
			}
		}
		List<Map.Entry<Account, Double>> ranked = new ArrayList<Map.Entry<Account, Double>>(totals.entrySet());
		Collections.sort(ranked, (a, b) -> Double.compare(b.getValue(), a.getValue()));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map.Entry<Account, Double> entry : ranked) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("DisNickName", entry.getKey().nickname);
			item.put("Bonus", money(entry.getValue()));
			item.put("gp", 0);
			item.put("pic", entry.getKey().pic);
			list.add(item);
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("list", list);
		return Reply.ok(model);
	}

	/**
	 * coophall.action {type (game code, empty for all), sorted (progress | level | money), pn}: model = {pn,
	 * l, list [HemaiCoophallItemModel {id, cn, betmoney, bets, process, processper, floorsper, price,
	 * member}]}: the co-buy orders not yet drawn.
	 */
	static Reply coopHall(Request request) {
		State state = request.state;
		state.settleDue();
		String game = request.param("type");
		List<Order> open = new ArrayList<Order>();
		for (Order order : state.allOrders()) {
			if (Order.COOP.equals(order.type) && !order.finished && (game.isEmpty() || game.equals(order.game))) {
				open.add(order);
			}
		}
		if ("money".equals(request.param("sorted"))) {
			Collections.sort(open, (a, b) -> Double.compare(b.price, a.price));
		}
		int page = Math.max(1, request.intParam("pn", 1));
		int from = Math.min(open.size(), (page - 1) * PAGE_SIZE);
		int to = Math.min(open.size(), from + PAGE_SIZE);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Order order : open.subList(from, to)) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("id", order.id);
			item.put("cn", order.gameName);
			item.put("betmoney", order.playcode.startsWith("113-01-") ? 3 : 2);
			item.put("bets", (int) order.price);
			item.put("process", (int) order.price);
			item.put("processper", 100);
			item.put("floorsper", 0);
			item.put("price", order.price);
			item.put("member", member(order.account, state));
			list.add(item);
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("pn", page);
		model.put("l", open.size() - to);
		model.put("list", list);
		return Reply.ok(model);
	}

	/** A co-buy starter as HemaiMemberModel reads it, with the prizes of his won co-buys. */
	private static Map<String, Object> member(Account account, State state) {
		double bonus = 0;
		int times = 0;
		for (Order order : state.ordersOf(account)) {
			if (order.bonus > 0) {
				bonus += order.bonus;
				times++;
			}
		}
		Map<String, Object> member = new LinkedHashMap<String, Object>();
		member.put("mid", account.id);
		member.put("name", account.nickname);
		member.put("level", 0);
		member.put("superstar", 0);
		member.put("bonus", bonus);
		member.put("fans", 0);
		member.put("coopStatBonus", bonus);
		member.put("coopStatBonusTimes", times);
		return member;
	}

	/** CoopStarList.action {type}: model = {list [HemaiMemberModel]}: the starters of co-buy orders. */
	static Reply coopStars(Request request) {
		State state = request.state;
		Set<Account> seen = new HashSet<Account>();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Order order : state.allOrders()) {
			if (Order.COOP.equals(order.type) && seen.add(order.account)) {
				list.add(member(order.account, state));
			}
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("list", list);
		return Reply.ok(model);
	}

	/**
	 * hideorderwithbatch.action (signed in) {text = "id[|unpay],id[|unpay]..."}: the user's own finished
	 * orders among them leave his order lists; an order not drawn yet refuses the whole request.
	 */
	static Reply hideOrders(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		request.state.settleDue();
		List<String> ids = new ArrayList<String>();
		for (String part : request.param("text").split(",")) {
			String id = part.split("\\|")[0].trim();
			if (id.isEmpty()) {
				continue;
			}
			Order order = request.state.order(id);
			if (order == null || order.account != account) {
				return Reply.fail(Reply.FAILED, "订单不存在");
			}
			if (!order.finished) {
				return Reply.fail(Reply.FAILED, "尚未开奖的订单不能删除");
			}
			ids.add(id);
		}
		if (ids.isEmpty()) {
			return Reply.fail(Reply.FAILED, "请选择要删除的订单");
		}
		hidden(request.state).addAll(ids);
		return Reply.ok(new HashMap<String, Object>());
	}

	private static Set<String> hidden(State state) {
		synchronized (HIDDEN) {
			Set<String> set = HIDDEN.get(state);
			if (set == null) {
				set = Collections.synchronizedSet(new HashSet<String>());
				HIDDEN.put(state, set);
			}
			return set;
		}
	}

	/** A money amount as the order list shows it: "4", "4.5". */
	static String money(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}
}
