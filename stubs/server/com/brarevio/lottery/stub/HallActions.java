package com.brarevio.lottery.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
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
 * chase: the hall (clientportal), latest wins and winners' ranking (LottedRator, BonusRaking), draws
 * (prizecenter, proxy, list, details; SportteryPrize and SinglePrize from MatchActions' matches), orders
 * (orderlist, order2, OrderIssueList, hideorderwithbatch), chase plans (issueamountlist, issueamount,
 * OrderIssue), co-buy plans (coophall, CoopStarList, coopadd, coop2, CoopFollowList, coopfollow,
 * CoopFloorAdd, CoopIssue) and the version check, from the orders State keeps and the plans kept here.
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
	/** A close on another day than today: with its weekday ("周三20:00"). */
	private static final DateTimeFormatter CLOSE_DAY = DateTimeFormatter.ofPattern("EEEHH:mm", java.util.Locale.CHINA).withZone(Games.ZONE);
	/** Sports games the hall lists after the number lotteries: code and name. */
	private static final String[][] SPORTS = { { "Sporttrey305", "竞彩足球" }, { "Sporttrey310", "竞彩篮球" },
			{ "ZuCai14", "胜负彩" }, { "ZuCai9", "任选九场" } };
	/** The orders each server's users removed from their lists (hideorderwithbatch), by state. */
	private static final Map<State, Set<String>> HIDDEN = new WeakHashMap<State, Set<String>>();
	/** The co-buy plans of each server, by order id. */
	private static final Map<State, Map<String, Coop>> COOPS = new WeakHashMap<State, Map<String, Coop>>();
	private static final DateTimeFormatter COOP_TIME = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm").withZone(Games.ZONE);

	/** One co-buy plan: its order (whole price, 1 yuan a share), the shares bought and the guarantee. */
	static final class Coop {
		final Order order;
		final int shares;
		int floors;
		final int deduct;
		final String showType;
		final String info;
		/** The end of sale of the plan's issue (epoch ms). */
		final long deadline;
		final List<Follow> follows = new ArrayList<Follow>();
		boolean cancelled;

		Coop(Order order, int shares, int floors, int deduct, String showType, String info, long deadline) {
			this.order = order;
			this.shares = shares;
			this.floors = floors;
			this.deduct = deduct;
			this.showType = showType;
			this.info = info;
			this.deadline = deadline;
		}

		int bought() {
			int sum = 0;
			for (Follow follow : follows) {
				sum += follow.shares;
			}
			return sum;
		}

		int sharesOf(Account account) {
			int sum = 0;
			for (Follow follow : follows) {
				if (follow.account == account) {
					sum += follow.shares;
				}
			}
			return sum;
		}
	}

	static final class Follow {
		final Account account;
		final int shares;
		final long time;

		Follow(Account account, int shares, long time) {
			this.account = account;
			this.shares = shares;
			this.time = time;
		}
	}

	static void register(LotteryServer server) {
		server.on("orderlist", HallActions::orderList);
		server.on("order2", HallActions::orderDetail);
		server.on("clientportal", request -> hall(request, server));
		server.on("LottedRator", HallActions::latestWins);
		server.on("prizecenter", HallActions::prizeCenter);
		server.on("proxy", HallActions::proxy);
		server.on("list", HallActions::history);
		server.on("details", HallActions::drawDetail);
		server.on("BonusRaking", HallActions::bonusRanking);
		server.on("coophall", HallActions::coopHall);
		server.on("CoopStarList", HallActions::coopStars);
		server.on("hideorderwithbatch", HallActions::hideOrders);
		server.on("coopadd", HallActions::coopAdd);
		server.on("coop2", HallActions::coopDetail);
		server.on("CoopFollowList", HallActions::coopFollowers);
		server.on("coopfollow", HallActions::coopFollow);
		server.on("CoopFloorAdd", HallActions::coopFloorAdd);
		server.on("issueamountlist", HallActions::chaseList);
		server.on("issueamount", HallActions::chaseDetail);
		server.on("OrderIssue", HallActions::chaseIssue);
		server.on("CoopIssue", HallActions::coopIssue);
		server.on("OrderIssueList", HallActions::tickets);
		server.on("OrderUnpay", HallActions::unpaidOrder);
		server.on("OrderUnpayBet", HallActions::payUnpaid);
		server.on("update", "version", HallActions::version);
		server.on("SportteryPrize", HallActions::sportsResults);
		server.on("SinglePrize", HallActions::beidanResults);
	}

	private static final DateTimeFormatter RESULT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(Games.ZONE);
	private static final String[] WEEKDAYS = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };

	/** "yyyy-MM-dd..." or "yyyyMMdd...": the day's date, or null. */
	private static java.time.LocalDate day(String text) {
		String digits = text.replaceAll("[^0-9]", "");
		if (digits.length() < 8) {
			return null;
		}
		try {
			return java.time.LocalDate.of(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)),
					Integer.parseInt(digits.substring(6, 8)));
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String decimal(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	private static Map<String, Object> play(String code, double finalSp, double[] odds) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("GameName", code);
		item.put("FinalSp", decimal(finalSp));
		String[] texts = new String[odds.length];
		for (int i = 0; i < odds.length; i++) {
			texts[i] = decimal(odds[i]);
		}
		item.put("Odds", texts);
		return item;
	}

	/**
	 * SportteryPrize.action {start, end (days "yyyy-MM-dd"), type = football | basketball}: model = {data
	 * [LotteryOpenJcJzJlModel {IssueShort, LeagueName, HomeTeamName, GuestTeamName, MatchTime
	 * ("yyyy-MM-ddTHH:mm:ss"), Concede, FullScore (football "home:guest", basketball "guest:home"), list
	 * [{GameName (play code), FinalSp (the odds of the outcome that came), Odds}]}], issues []}: the matches
	 * of those days that are over, by the match data of MatchActions.
	 */
	static Reply sportsResults(Request request) {
		State state = request.state;
		long now = state.now();
		java.time.LocalDate to = day(request.param("end"));
		if (to == null) {
			to = Instant.ofEpochMilli(now).atZone(Games.ZONE).toLocalDate();
		}
		java.time.LocalDate from = day(request.param("start"));
		if (from == null) {
			from = to.minusDays(1);
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("data", results(state, from, to, "basketball".equals(request.param("type"))));
		model.put("issues", new ArrayList<Object>());
		return Reply.ok(model);
	}

	/**
	 * SinglePrize.action {issue ("" = the current one)}: the 北单 results of one issue (issues run by month,
	 * "1" + yyMM, as SportsActions numbers them): model = {data (football, as SportteryPrize), issues (the
	 * last six, newest first)}.
	 */
	static Reply beidanResults(Request request) {
		State state = request.state;
		java.time.LocalDate today = Instant.ofEpochMilli(state.now()).atZone(Games.ZONE).toLocalDate();
		DateTimeFormatter month = DateTimeFormatter.ofPattern("yyMM");
		List<String> issues = new ArrayList<String>();
		for (int i = 0; i < 6; i++) {
			issues.add("1" + today.minusMonths(i).format(month));
		}
		String issue = request.param("issue");
		int index = issue.isEmpty() ? 0 : issues.indexOf(issue);
		if (index < 0) {
			return Reply.fail(Reply.FAILED, "暂无该期开奖信息");
		}
		java.time.LocalDate first = today.minusMonths(index).withDayOfMonth(1);
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("data", results(state, first, first.plusMonths(1).minusDays(1), false));
		model.put("issues", issues);
		return Reply.ok(model);
	}

	private static List<Map<String, Object>> results(State state, java.time.LocalDate from, java.time.LocalDate to, boolean basketball) {
		long now = state.now();
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (MatchActions.Game game : MatchActions.games(state)) {
			if (game.basketball != basketball || !game.finished(now)) {
				continue;
			}
			java.time.LocalDate played = Instant.ofEpochMilli(game.time).atZone(Games.ZONE).toLocalDate();
			if (played.isBefore(from) || played.isAfter(to)) {
				continue;
			}
			int[] score = game.score(now);
			int home = score[0];
			int guest = score[1];
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("IssueShort", game.match != null ? game.match.number
					: WEEKDAYS[played.getDayOfWeek().getValue() - 1] + String.format("%03d", (basketball ? 300 : 0) + (int) (game.id % 100) + 1));
			item.put("LeagueName", game.league.name);
			item.put("HomeTeamName", game.home.name);
			item.put("GuestTeamName", game.guest.name);
			item.put("MatchTime", RESULT_TIME.format(Instant.ofEpochMilli(game.time)));
			item.put("Concede", decimal(game.handicap));
			List<Map<String, Object>> plays = new ArrayList<Map<String, Object>>();
			if (basketball) {
				item.put("FullScore", guest + ":" + home);
				plays.add(play("Sporttrey307", home > guest ? game.odds[0] : game.odds[1], game.odds));
				plays.add(play("Sporttrey306", home + game.handicap > guest ? game.handicapOdds[0] : game.handicapOdds[1], game.handicapOdds));
				if (game.totalOdds != null) {
					plays.add(play("Sporttrey309", home + guest > game.totalLine ? game.totalOdds[0] : game.totalOdds[1],
							new double[] { game.totalOdds[0], game.totalOdds[1], game.totalLine }));
				}
			} else {
				item.put("FullScore", home + ":" + guest);
				plays.add(play("Sporttrey320", home > guest ? game.odds[0] : home == guest ? game.odds[1] : game.odds[2], game.odds));
				double withHandicap = home + game.handicap - guest;
				plays.add(play("Sporttrey301", withHandicap > 0 ? game.handicapOdds[0] : withHandicap == 0 ? game.handicapOdds[1]
						: game.handicapOdds[2], game.handicapOdds));
			}
			item.put("list", plays);
			data.add(item);
		}
		return data;
	}

	/**
	 * update/version.action {type, upversion (the app's version name)}: the app reads the reply itself:
	 * an empty reply when its version is the newest release (1.0, the app's own) or later, else {content
	 * (the newest release's notes), apk (its download)}.
	 */
	static Reply version(Request request) {
		String newest = "1.0";
		String[] mine = request.param("upversion").trim().split("\\.");
		String[] latest = newest.split("\\.");
		for (int i = 0; i < Math.max(mine.length, latest.length); i++) {
			int a = i < mine.length && mine[i].matches("\\d+") ? Integer.parseInt(mine[i]) : 0;
			int b = i < latest.length ? Integer.parseInt(latest[i]) : 0;
			if (a != b) {
				if (a > b) {
					break;
				}
				JsonObject update = new JsonObject();
				update.addProperty("content", "新版本" + newest + "：\n1. 开奖与购彩体验优化\n2. 修复已知问题");
				update.addProperty("apk", "https://m.lottery.example/download/lottery-" + newest + ".apk");
				return Reply.raw(update.toString());
			}
		}
		return Reply.raw("");
	}

	/**
	 * orderlist.action (signed in) {type = all | self | issueamount (chase) | coop | autocoop, secondType
	 * = all | lotted (won) | unfinished (not drawn yet) | unlotted (drawn, not won), gameName? (game code),
	 * pn (page from 1), isUnpay?}: model = {pn, l (orders after this page), data [{id, n, cn, issue, t,
	 * money, type, status, bonus, plusbonus, isfinished, isautocoop}] (paid orders), orderUnpay [{id,
	 * gameName, issueNumber, createTime, money, type (0 own, 1 co-buy, 2 chase)}] (the unpaid orders, when
	 * isUnpay = 1)}.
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
		List<Map<String, Object>> unpaid = new ArrayList<Map<String, Object>>();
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
			if (UNPAID.equals(order.status)) {
				if ("1".equals(request.param("isUnpay"))) {
					Map<String, Object> item = new LinkedHashMap<String, Object>();
					item.put("id", order.id);
					item.put("gameName", order.gameName);
					item.put("issueNumber", order.issue);
					item.put("createTime", State.localTime(order.createTime));
					item.put("money", order.price);
					item.put("type", Order.COOP.equals(order.type) ? 1 : Order.CHASE.equals(order.type) ? 2 : 0);
					unpaid.add(item);
				}
				continue;
			}
			if ("lotted".equals(secondType) && !(order.bonus > 0) || "unfinished".equals(secondType) && order.finished
					|| "unlotted".equals(secondType) && !(order.finished && order.bonus <= 0)) {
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
		model.put("orderUnpay", unpaid);
		return Reply.ok(model);
	}

	/**
	 * order2.action (signed in) {id}: model = {id, n, cn, issuenumber, ct, status, money, bonus,
	 * plusBonus, isfinished, schemeid, failreason, expectbonustime, data {winningnumber, bet [{number (a
	 * sports order's: its matches, see picks; a champion order's: its teams, see champions), highlight,
	 * playcode (its name: playName, a sports order's passes, a champion order's play), pc (the code), bets,
	 * mul}], takingonList (a 足彩 order's: its issue's matches)}}.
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
		boolean sports = order.game.startsWith("Sporttrey") || order.game.startsWith("RQ");
		boolean champion = order.game.startsWith("guanjun"); // read in the sports shape too (the app's game group 5)
		bet.put("number", sports ? picks(request.state, order) : champion ? champions(order) : order.numberselection);
		bet.put("highlight", "");
		bet.put("playcode", sports ? SportsActions.passNames(order.playcode) : champion ? order.gameName : playName(order.playcode));
		bet.put("pc", order.playcode);
		bet.put("bets", order.bets());
		bet.put("mul", order.multiples);
		List<Object> bets = new ArrayList<Object>();
		bets.add(bet);
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("winningnumber", order.winningNumber);
		data.put("bet", bets);
		data.put("takingonList", SportsActions.zucaiMatches(request.state, order.game.startsWith("ZuCai") ? order.issue : ""));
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
	 * The play names the number lotteries' buy screens show: game prefixes of the play code, then its
	 * middle part and the name ("107-05-01" 任选5); a code ending in 03 is that play's 胆拖 (足彩 117/118: 单式, 复式, 胆拖).
	 */
	private static final String[] PLAY_NAMES = { "001 003 110 113 225 ShiErXuanEr|00 普通|01 普通",
			"002|01 直选|02 组三|03 组六", "108|01 直选|01-04 和值|01-10 和值|03 组三|04 组六", "109|00 直选",
			"31 106 107 sh115 xj115|01 前1直选|02 任选2|03 任选3|04 任选4|05 任选5|06 任选6|07 任选7|08 任选8|09 前2直选|10 前3直选|11 前2组选|12 前3组选",
			"006 018|01 一星|02 二星直选|03 三星直选|05 五星直选|06 二星组选|07 三星组三|08 三星组六|13 五星通选|23 大小单双",
			"022 023 024 k3|01 和值|02 三同号|03 三同号通选|04 三连号通选|05 三不同号|06 二同号单选|07 二同号复选|08 二不同号",
			"025 cqklsf|01 选一数投|02 选一红投|03 选二连组|04 选二连直|05 任选2|06 任选3|07 任选4|08 任选5|09 选三前直|10 选三前组",
			"poker3|01 任选1|02 任选2|03 任选3|04 任选4|05 任选5|06 任选6|07 猜同花|08 猜同花顺|09 猜顺子|10 猜豹子|11 猜对子|12 包号",
			"117 118|00 单式|00-02 复式|00-03 普通" };

	/** A number lottery's play code by the name its buy screen shows (PLAY_NAMES), an unknown code as it is. */
	static String playName(String code) {
		String[] part = code.split("-");
		if (part.length == 4 && part[1].matches("\\d\\d")) { // 广东11选5 "31-05-S-01": S/M 01 任选, 03 前N直选, 02 前N组选, D 胆拖
			int n = Integer.parseInt(part[1]);
			part = new String[] { part[0], String.format("%02d", part[3].equals("02") ? n + 9 : part[3].equals("03") ? n + 7 : n),
					part[2].equals("D") ? "03" : "01" };
		}
		String name = null;
		for (String family : PLAY_NAMES) {
			String[] entries = family.split("\\|");
			for (int i = 1; part.length == 3 && Arrays.asList(entries[0].split(" ")).contains(part[0]) && i < entries.length; i++) {
				if (entries[i].startsWith(part[1] + " ") || entries[i].startsWith(part[1] + "-" + part[2] + " ")) {
					name = entries[i].substring(entries[i].indexOf(' ') + 1); // "01-04 和值" after "01 直选"
				}
			}
		}
		return name == null ? code : !part[2].equals("03") ? name : name.equals("普通") ? "胆拖" : name + "胆拖";
	}

	/**
	 * A sports order's matches as the app reads them (BetDataForJcContentModel), from its numberselection
	 * "issue/seq:picks|..." (seq the match id, picks comma-separated; see SportsActions.parts): Sp the odds
	 * the picks were bought at, ResultNumber the play's result once the match is over, Concede the line of
	 * a play with one, Key a mixed order's play.
	 */
	private static List<Map<String, Object>> picks(State state, Order order) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		String[] sp = order.sp.split("\\|", -1);
		List<SportsActions.Part> parts = SportsActions.parts(state, order);
		for (int i = 0; i < parts.size(); i++) {
			SportsActions.Part part = parts.get(i);
			String result = SportsActions.result(state, part);
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("Seq", part.seq);
			row.put("Key", part.key.isEmpty() ? "" : part.key + "|");
			row.put("BetNumber", part.picks);
			row.put("ResultNumber", result == null ? "未开奖" : result);
			row.put("Sp", i < sp.length ? sp[i] : "");
			row.put("IsDan", part.dan);
			Seed.Match match = part.match;
			if (match != null) {
				row.put("SchduleId", part.seq);
				row.put("Week", match.number.substring(0, match.number.length() - 3));
				row.put("Seq", match.number.substring(match.number.length() - 3));
				row.put("MatchTime", State.localTime(match.time));
				row.put("HomeTeamName", match.home.name);
				row.put("GuestTeamName", match.guest.name);
				row.put("Concede", SportsActions.line(part));
			}
			rows.add(row);
		}
		return rows;
	}

	/**
	 * A champion order's teams in the shape of a sports order's matches (see picks), one row a pick: Seq
	 * its number on the buy screen, the team (冠亚军: the pair, home and guest), BetNumber its name, Sp the
	 * odds it was bought at; not settled, so not drawn yet.
	 */
	private static List<Map<String, Object>> champions(Order order) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		String[] sp = order.sp.split(",", -1);
		List<Map<String, Object>> picks = SportsActions.championPicks(order);
		for (int i = 0; i < picks.size(); i++) {
			String[] teams = ((String) picks.get(i).get("name")).split("—");
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("Seq", String.valueOf(picks.get(i).get("seq")));
			row.put("HomeTeamName", teams[0]);
			row.put("GuestTeamName", teams.length > 1 ? teams[1] : "");
			row.put("Key", "");
			row.put("Concede", "0");
			row.put("BetNumber", picks.get(i).get("name"));
			row.put("ResultNumber", "未开奖");
			row.put("Sp", i < sp.length ? sp[i] : "");
			row.put("IsDan", false);
			rows.add(row);
		}
		return rows;
	}

	/**
	 * clientportal.action {gamelist, first}: model = {games [BuyHallModel {n, cn, info (issue on sale and
	 * its closing time, with its weekday when not today), st (0 on sale), bo, order (the highest first), ti
	 * (seconds to the close)}], active [HuodongImgModel] (the promotions still running, as banners and again
	 * as text ads, the popup ad with its picture served here, plus the system notice), indexrecommend (the
	 * single-game pick, see jcRecommend)}.
	 */
	static Reply hall(Request request, LotteryServer server) {
		State state = request.state;
		long now = state.now();
		List<Map<String, Object>> games = new ArrayList<Map<String, Object>>();
		int order = state.games().all().size() + SPORTS.length; // the app lists the highest order first
		for (Games.Game game : state.games().all()) {
			Games.Issue issue = state.games().current(game, now);
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("n", game.code);
			item.put("cn", game.name);
			item.put("info", "第" + issue.issue + "期 " + (State.localDate(issue.end).equals(State.localDate(now)) ? CLOSE_TIME : CLOSE_DAY)
					.format(Instant.ofEpochMilli(issue.end)) + "截止");
			item.put("st", 0);
			item.put("bo", false);
			item.put("order", order--);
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
			item.put("order", order--);
			item.put("ti", 0);
			games.add(item);
		}
		long day = 24L * 3600 * 1000;
		List<Map<String, Object>> active = new ArrayList<Map<String, Object>>();
		active.add(activity(1, "新用户充值送彩金", "", "http://m.lottery.example/huodong.html?f=hall&action001=huodong", now - day, now + 30 * day));
		active.add(activity(2, "大乐透加奖进行中", "", "http://m.lottery.example/huodong.html?f=hall&action001=huodong", now - day, now + 7 * day));
		active.add(activity(3, "开奖号码以官方公布为准", "系统公告", "http://m.lottery.example/notice.html?id=3", now - day, now + 30 * day));
		Map<String, Object> popup = activity(4, "新用户充值送彩金", "安卓弹窗", "http://m.lottery.example/huodong.html?f=ad&action001=huodong", now - day,
				now + 30 * day);
		popup.put("img", server.picture("promotion/4.jpg", placeholder(400, 360, 0xc8282d)));
		active.add(popup);
		for (Map<String, Object> banner : new ArrayList<Map<String, Object>>(active)) {
			if ("".equals(banner.get("position"))) { // the promotions again, as the text ads under the banners
				Map<String, Object> text = new LinkedHashMap<String, Object>(banner);
				text.put("id", 10 + (Integer) banner.get("id"));
				text.put("position", "文字链广告");
				active.add(text);
			}
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("games", games);
		model.put("active", active);
		model.put("indexrecommend", jcRecommend(request));
		return Reply.ok(model);
	}

	/**
	 * The single-game pick: the next football match on sale (as the mixed list gives it), as 胜平负
	 * (GameName Sporttrey320, odds in Odds2) on its favourite (number 3/1/0, the lowest odd), 10 yuan; null
	 * when no match is on sale.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> jcRecommend(Request request) {
		Map<String, Object> model = (Map<String, Object>) SportsActions.jcGame(request, "Sporttrey305", Seed.FOOTBALL, false).model;
		List<Map<String, Object>> days = (List<Map<String, Object>>) ((Map<String, Object>) model.get("data")).get("list");
		if (days.isEmpty()) {
			return null;
		}
		Map<String, Object> item = new LinkedHashMap<String, Object>(((List<Map<String, Object>>) days.get(0).get("value")).get(0));
		List<String> spf = (List<String>) item.get("Odds2");
		int best = 0;
		for (int i = 1; i < spf.size(); i++) {
			if (Double.parseDouble(spf.get(i)) < Double.parseDouble(spf.get(best))) {
				best = i;
			}
		}
		item.put("GameName", "Sporttrey320");
		item.put("number", new String[] { "3", "1", "0" }[best]);
		item.put("money", "10");
		return item;
	}

	/** A plain picture of one colour (JPEG), where the promotions have no art. */
	private static byte[] placeholder(int width, int height, int rgb) {
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try {
			javax.imageio.ImageIO.write(image, "jpg", out);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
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

	/**
	 * prizecenter.action {withjc}: model = the last draw of every number lottery (LotteryOpenModel); with
	 * withjc = 1 also the last result of 竞彩足球 and 竞彩篮球 (n, cn, date = the match day, code = the
	 * teams and the full score, the home team first in football, the guest first in basketball) and the
	 * last drawn issue of 胜负彩 and 任选九场 (SportsActions.zucaiResults).
	 */
	static Reply prizeCenter(Request request) {
		return Reply.ok(lastDraws(request.state, "1".equals(request.param("withjc"))));
	}

	static List<Map<String, Object>> lastDraws(State state, boolean withJc) {
		long now = state.now();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Games.Game game : state.games().all()) {
			List<Games.Issue> drawn = state.games().drawn(game, now, 1);
			if (!drawn.isEmpty()) {
				list.add(state.openModel(drawn.get(0)));
			}
		}
		for (int sport = 0; withJc && sport < 2; sport++) {
			MatchActions.Game last = null;
			for (MatchActions.Game game : MatchActions.games(state)) {
				if (game.basketball == (sport == 1) && game.finished(now) && (last == null || game.time > last.time)) {
					last = game;
				}
			}
			if (last != null) {
				int[] score = last.score(now);
				Map<String, Object> item = new LinkedHashMap<String, Object>();
				item.put("n", SPORTS[sport][0]);
				item.put("cn", SPORTS[sport][1]);
				item.put("issue", "");
				item.put("code", sport == 1 ? last.guest.name + " " + score[1] + ":" + score[0] + " " + last.home.name
						: last.home.name + " " + score[0] + ":" + score[1] + " " + last.guest.name);
				item.put("date", Instant.ofEpochMilli(last.time).atZone(Games.ZONE).toLocalDate().toString());
				list.add(item);
			}
		}
		for (int sport = 2; withJc && sport < SPORTS.length; sport++) {
			list.addAll(SportsActions.zucaiResults(state, SPORTS[sport][0], SPORTS[sport][1], 0, 1));
		}
		return list;
	}

	/** The 足彩 game (code, name) of SPORTS with that code, or null. */
	private static String[] zucai(String code) {
		for (int sport = 2; sport < SPORTS.length; sport++) {
			if (SPORTS[sport][0].equals(code)) {
				return SPORTS[sport];
			}
		}
		return null;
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
				model.put(entry.getKey(), lastDraws(request.state, sub.has("withjc") && sub.get("withjc").getAsInt() == 1));
			}
		}
		return Reply.ok(model);
	}

	/**
	 * list.action {type = game code, pn}: model = {pn, l (draws after this page), n, cn, high (0: a row
	 * opens its detail), data [LotteryOpenModel]} newest first, 20 a page, the last 100 draws (足彩: issues).
	 */
	static Reply history(Request request) {
		Games.Game game = request.state.games().game(request.param("type"));
		String[] zucai = zucai(request.param("type"));
		if (game == null && zucai == null) {
			return Reply.fail(Reply.FAILED, "暂无该彩种开奖信息");
		}
		int page = Math.max(1, request.intParam("pn", 1));
		int from = (page - 1) * HISTORY_PAGE_SIZE;
		int to = Math.min(HISTORY_LIMIT, from + HISTORY_PAGE_SIZE);
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		if (from < to && zucai != null) {
			data.addAll(SportsActions.zucaiResults(request.state, zucai[0], zucai[1], from, to - from));
		} else if (from < to) {
			List<Games.Issue> drawn = request.state.games().drawn(game, request.state.now(), to);
			for (Games.Issue issue : drawn.subList(Math.min(from, drawn.size()), drawn.size())) {
				data.add(request.state.openModel(issue));
			}
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("pn", page);
		model.put("l", Math.max(0, HISTORY_LIMIT - to));
		model.put("n", zucai != null ? zucai[0] : game.code);
		model.put("cn", zucai != null ? zucai[1] : game.name);
		model.put("high", 0);
		model.put("data", data);
		return Reply.ok(model);
	}

	/**
	 * details.action {type = game code, issue (empty: the last draw)}: model = {gameInfo {issue, t (draw
	 * day), code, sale (money bet on that issue here), pool, shijihao (3d trial number)}, details [{prize,
	 * bets (winning bets of that level here), amount}], newsinfo [], omssionballs [], repeatballs [],
	 * provincelist []}; 足彩: takingOn = the issue's fourteen matches (SportsActions.zucaiResults).
	 */
	static Reply drawDetail(Request request) {
		State state = request.state;
		Games.Game game = state.games().game(request.param("type"));
		String[] zucai = zucai(request.param("type"));
		if (game == null && zucai == null) {
			return Reply.fail(Reply.FAILED, "暂无该彩种开奖信息");
		}
		String wanted = request.param("issue");
		Map<String, Object> open = null;
		if (zucai != null) {
			for (Map<String, Object> result : SportsActions.zucaiResults(state, zucai[0], zucai[1], 0, HISTORY_LIMIT)) {
				if (open == null && (wanted.isEmpty() || result.get("issue").equals(wanted))) {
					open = result;
				}
			}
		} else {
			for (Games.Issue issue : state.games().drawn(game, state.now(), HISTORY_LIMIT)) {
				if (wanted.isEmpty() || issue.issue.equals(wanted)) {
					open = state.openModel(issue);
					break;
				}
			}
		}
		if (open == null) {
			return Reply.fail(Reply.FAILED, "该期尚未开奖");
		}
		double sale = 0;
		double won = 0;
		int winners = 0;
		for (Order order : state.allOrders()) {
			if (order.game.equals(open.get("n")) && order.issue.equals(open.get("issue"))) {
				sale += order.price;
				if (order.bonus > 0) {
					won += order.bonus;
					winners++;
				}
			}
		}
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("issue", open.get("issue"));
		info.put("t", open.get("date"));
		info.put("code", open.get("code"));
		info.put("sale", (long) sale);
		info.put("pool", (long) Math.max(0, sale - won));
		info.put("takingOn", open.containsKey("takingOn") ? open.get("takingOn") : new ArrayList<Object>());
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
		long today = Instant.ofEpochMilli(now).atZone(Games.ZONE).toLocalDate().atStartOfDay(Games.ZONE).toInstant().toEpochMilli();
		boolean month = request.intParam("type", 0) == 1;
		long since = month ? now - 30 * day : today - day; // yesterday: its Beijing day, not the last 24 hours
		Map<Account, Double> totals = new LinkedHashMap<Account, Double>();
		for (Order order : state.allOrders()) {
			if (order.bonus > 0 && order.createTime >= since && (month || order.createTime < today)) {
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
	 * coophall.action {type (game code, empty for all), sorted (progress | level (the starter's prizes) | money), pn}: model = {pn,
	 * l, list [HemaiCoophallItemModel {id, cn, betmoney, bets, process, processper, floorsper, price,
	 * member}]}: the co-buy orders still on sale.
	 */
	static Reply coopHall(Request request) {
		State state = request.state;
		state.settleDue();
		String game = request.param("type");
		List<Order> open = new ArrayList<Order>();
		for (Order order : state.allOrders()) {
			Coop coop = coops(state).get(order.id);
			if (Order.COOP.equals(order.type) && !order.finished && (coop == null || !coop.cancelled && state.now() < coop.deadline)
					&& (game.isEmpty() || game.equals(order.game))) {
				open.add(order);
			}
		}
		if ("money".equals(request.param("sorted"))) {
			Collections.sort(open, (a, b) -> Double.compare(b.price, a.price));
		} else if ("level".equals(request.param("sorted"))) {
			// By record: the starters who have won most in prizes first.
			Collections.sort(open, (a, b) -> Double.compare((Double) member(b.account, state).get("bonus"),
					(Double) member(a.account, state).get("bonus")));
		} else if ("progress".equals(request.param("sorted"))) {
			Map<String, Coop> all = coops(state);
			Collections.sort(open, (a, b) -> Double.compare(progress(all.get(b.id), b), progress(all.get(a.id), a)));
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
			Coop coop = coops(state).get(order.id);
			int shares = coop != null ? coop.shares : (int) order.price;
			int bought = coop != null ? coop.bought() : shares;
			item.put("bets", shares);
			item.put("process", bought);
			item.put("processper", shares == 0 ? 0 : Math.round(bought * 10000.0 / shares) / 100.0);
			item.put("floorsper", coop == null || shares == 0 ? 0 : Math.round(coop.floors * 10000.0 / shares) / 100.0);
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

	private static double progress(Coop coop, Order order) {
		return coop == null || coop.shares == 0 ? 1 : coop.bought() / (double) coop.shares;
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

	private static Map<String, Coop> coops(State state) {
		synchronized (COOPS) {
			Map<String, Coop> map = COOPS.get(state);
			if (map == null) {
				map = new java.util.concurrent.ConcurrentHashMap<String, Coop>();
				COOPS.put(state, map);
			}
			return map;
		}
	}

	private static final String[] SHOW_TYPES = { "完全公开", "跟单可见", "截止后公开" };

	/**
	 * coopadd.action (signed in) {data = JSON HemaiPostDataModel {gamename, issue, betmoney, price, bets,
	 * list [BetPostModel]}, reset, selfpurchase, floors (guarantee), deduct (0-8 %), shiledType (0 public, 1
	 * to followers, 2 after the close), info}: a co-buy plan of price shares at 1 yuan on the issue on sale
	 * (a sports plan: its matches' sale or its 足彩 issue still open, SportsActions.closed).
	 * The starter buys at least a tenth of it; his shares and guarantee are charged now (104 when the
	 * balance is short).
	 */
	static Reply coopAdd(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		State state = request.state;
		JsonObject data;
		try {
			data = JsonParser.parseString(request.param("data")).getAsJsonObject();
		} catch (RuntimeException e) {
			return Reply.fail(Reply.FAILED, "方案内容有误");
		}
		String gameCode = data.has("gamename") ? data.get("gamename").getAsString() : "";
		int price = data.has("price") ? data.get("price").getAsInt() : 0;
		if (!data.has("list") || !data.get("list").isJsonArray() || data.getAsJsonArray("list").size() == 0 || price <= 0) {
			return Reply.fail(Reply.FAILED, "方案内容有误");
		}
		Games.Game game = state.games().game(gameCode);
		long now = state.now();
		Games.Issue issue = game != null ? state.games().current(game, now) : null;
		String issueText = data.has("issue") ? data.get("issue").getAsString() : "";
		if (issue != null && !issue.issue.equals(issueText)) {
			return Reply.fail(Reply.FAILED, "第" + issueText + "期已截止");
		}
		int self = request.intParam("selfpurchase", 0);
		int floors = request.intParam("floors", 0);
		int deduct = request.intParam("deduct", 0);
		int showType = request.intParam("shiledType", 0);
		if (self < (price + 9) / 10) {
			return Reply.fail(Reply.FAILED, "发起人至少认购" + (price + 9) / 10 + "元");
		}
		if (self + floors > price || floors < 0) {
			return Reply.fail(Reply.FAILED, "认购与保底之和不能超过方案总额");
		}
		if (deduct < 0 || deduct > 8 || showType < 0 || showType > 2) {
			return Reply.fail(Reply.FAILED, "方案设置有误");
		}
		StringBuilder numbers = new StringBuilder();
		String playcode = "";
		int multiples = 1;
		for (JsonElement element : data.getAsJsonArray("list")) {
			JsonObject bet = element.getAsJsonObject();
			if (numbers.length() > 0) {
				numbers.append(';');
			}
			numbers.append(bet.has("numberselection") ? bet.get("numberselection").getAsString() : "");
			if (playcode.isEmpty() && bet.has("playcode")) {
				playcode = bet.get("playcode").getAsString();
				multiples = bet.has("multiples") ? Math.max(1, bet.get("multiples").getAsInt()) : 1;
			}
		}
		Order order = new Order(state.newOrderId(), account, gameCode, game != null ? game.name : gameCode, issueText, playcode,
				numbers.toString(), multiples, price, 1, now);
		String closed = issue == null ? SportsActions.closed(state, order, now) : null;
		if (closed != null) {
			return Reply.fail(Reply.FAILED, closed);
		}
		Coop coop;
		synchronized (state) {
			if (account.money + 1e-9 < self + floors) {
				return Reply.fail(Reply.BALANCE_TOO_LOW, "余额不足");
			}
			account.money = Math.round((account.money - self - floors) * 100) / 100.0;
			account.points += self;
			order.type = Order.COOP;
			order.status = Order.RUNNING;
			order.orderattach = request.param("info");
			if (issue != null) {
				order.drawTime = issue.drawTime;
			} else {
				SportsActions.bought(state, order);
			}
			coop = new Coop(order, price, floors, deduct, SHOW_TYPES[showType], request.param("info"),
					issue != null ? issue.end : now + 24L * 3600 * 1000);
			coop.follows.add(new Follow(account, self, now));
			state.addOrder(order);
			coops(state).put(order.id, coop);
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("id", coop.order.id);
		return Reply.ok(model, Reply.Addition.of(account, state));
	}

	/** The plan's status text: drawn, cancelled, full ("进行中") or still recruiting ("招募中"). */
	private static String coopStatus(Coop coop) {
		if (coop.cancelled) {
			return "已撤单";
		}
		if (coop.order.finished) {
			return coop.order.bonus > 0 ? "已派奖" : Order.LOST;
		}
		return coop.bought() >= coop.shares ? Order.RUNNING : "招募中";
	}

	private static Coop coop(Request request, String id) {
		request.state.settleDue();
		return coops(request.state).get(id);
	}

	/**
	 * coop2.action {type = plan id, pn, showall}: model = HemaiDetailModel {id, orderId, schemeid, n, cn,
	 * info, member, bets (shares), process (shares bought), processper, floors, floorsper, stopfollow (1 when
	 * full or closed), price, betmoney, issuenumber, selfpurchase, deduct, deductmoney, bonus, issender, st
	 * (close "yyyyMMdd HH:mm"), ct, status, showtype, followinfo {bet (the caller's shares), singleprice,
	 * bonus}, followers, stms (ms to the close), data {winningnumber, bet [{number, highlight, pc, playcode,
	 * bets, mul}], takingonList (a 足彩 plan's: its issue's matches)}}.
	 */
	static Reply coopDetail(Request request) {
		Coop coop = coop(request, request.param("type"));
		if (coop == null) {
			return Reply.fail(Reply.FAILED, "合买方案不存在");
		}
		Order order = coop.order;
		Account caller = request.account();
		long now = request.state.now();
		int bought = coop.bought();
		boolean closed = coop.cancelled || order.finished || now >= coop.deadline;
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("winningnumber", order.winningNumber);
		List<Object> bets = new ArrayList<Object>();
		for (String number : order.numberselection.split(";")) {
			Map<String, Object> bet = new LinkedHashMap<String, Object>();
			bet.put("number", number);
			bet.put("highlight", "");
			bet.put("pc", order.playcode);
			bet.put("playcode", playName(order.playcode));
			bet.put("bets", order.bets());
			bet.put("mul", order.multiples);
			bets.add(bet);
		}
		data.put("bet", bets);
		data.put("takingonList", SportsActions.zucaiMatches(request.state, order.game.startsWith("ZuCai") ? order.issue : ""));
		int mine = caller == null ? 0 : coop.sharesOf(caller);
		double bonus = order.bonus + order.plusBonus;
		double deductMoney = order.finished ? Math.round(bonus * coop.deduct) / 100.0 : 0;
		Map<String, Object> followinfo = new LinkedHashMap<String, Object>();
		followinfo.put("bet", mine);
		followinfo.put("singleprice", 1);
		followinfo.put("bonus", coop.shares == 0 ? 0 : Math.round((bonus - deductMoney) * mine * 100.0 / coop.shares) / 100.0);
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("id", order.id);
		model.put("orderId", bought >= coop.shares ? order.id : "");
		model.put("schemeid", order.id);
		model.put("n", order.game);
		model.put("cn", order.gameName);
		model.put("info", coop.info);
		model.put("member", member(order.account, request.state));
		model.put("bets", coop.shares);
		model.put("process", bought);
		model.put("processper", Math.round(bought * 10000.0 / coop.shares) / 100.0);
		model.put("floors", coop.floors);
		model.put("floorsper", Math.round(coop.floors * 10000.0 / coop.shares) / 100.0);
		model.put("stopfollow", closed || bought >= coop.shares ? 1 : 0);
		model.put("price", order.price);
		model.put("betmoney", order.playcode.startsWith("113-01-") ? 3 : 2);
		model.put("issuenumber", order.issue);
		model.put("selfpurchase", coop.sharesOf(order.account));
		model.put("deduct", coop.deduct);
		model.put("deductmoney", deductMoney);
		model.put("bonus", bonus);
		model.put("issender", caller == order.account);
		model.put("st", COOP_TIME.format(Instant.ofEpochMilli(coop.deadline)));
		model.put("ct", COOP_TIME.format(Instant.ofEpochMilli(order.createTime)));
		model.put("status", coopStatus(coop));
		model.put("showtype", coop.showType);
		model.put("followinfo", followinfo);
		model.put("followers", coop.follows.size());
		model.put("stms", Math.max(0, coop.deadline - now));
		model.put("data", data);
		return Reply.ok(model);
	}

	/** CoopFollowList.action {id, pn, showall}: model = {pn, l, list [{name, bets, ct, status, bonus}]}. */
	static Reply coopFollowers(Request request) {
		Coop coop = coop(request, request.param("id"));
		if (coop == null) {
			return Reply.fail(Reply.FAILED, "合买方案不存在");
		}
		List<Follow> follows = new ArrayList<Follow>(coop.follows);
		int page = Math.max(1, request.intParam("pn", 1));
		int from = Math.min(follows.size(), (page - 1) * PAGE_SIZE);
		int to = Math.min(follows.size(), from + PAGE_SIZE);
		String status = coopStatus(coop);
		double bonus = coop.order.bonus + coop.order.plusBonus;
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Follow follow : follows.subList(from, to)) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("name", follow.account.nickname);
			item.put("bets", follow.shares);
			item.put("ct", State.localTime(follow.time));
			item.put("status", status);
			item.put("bonus", Math.round(bonus * (100 - coop.deduct) / 100.0 * follow.shares * 100.0 / coop.shares) / 100.0);
			list.add(item);
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("pn", page);
		model.put("l", follows.size() - to);
		model.put("list", list);
		return Reply.ok(model);
	}

	/**
	 * coopfollow.action (signed in) {id, type = follow | cancel, bets}: follow buys bets shares of a plan
	 * still recruiting (charged, 104 when short); cancel (the starter, before the close) withdraws the plan
	 * and gives every share and the guarantee back.
	 */
	static Reply coopFollow(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		State state = request.state;
		Coop coop = coop(request, request.param("id"));
		if (coop == null) {
			return Reply.fail(Reply.FAILED, "合买方案不存在");
		}
		long now = state.now();
		synchronized (state) {
			if (coop.cancelled || coop.order.finished || now >= coop.deadline) {
				return Reply.fail(Reply.FAILED, "方案已截止");
			}
			if ("cancel".equals(request.param("type"))) {
				if (coop.order.account != account) {
					return Reply.fail(Reply.FAILED, "只有发起人可以撤单");
				}
				for (Follow follow : coop.follows) {
					follow.account.money = Math.round((follow.account.money + follow.shares) * 100) / 100.0;
				}
				account.money = Math.round((account.money + coop.floors) * 100) / 100.0;
				coop.cancelled = true;
				coop.order.finished = true;
				coop.order.status = "已撤单";
				return Reply.ok(new HashMap<String, Object>(), Reply.Addition.of(account, state));
			}
			int bets = request.intParam("bets", 0);
			int left = coop.shares - coop.bought();
			if (bets <= 0) {
				return Reply.fail(Reply.FAILED, "认购份数必须大于0");
			}
			if (bets > left) {
				return Reply.fail(Reply.FAILED, "最多还可认购" + left + "份");
			}
			if (account.money + 1e-9 < bets) {
				return Reply.fail(Reply.BALANCE_TOO_LOW, "余额不足");
			}
			account.money = Math.round((account.money - bets) * 100) / 100.0;
			account.points += bets;
			coop.follows.add(new Follow(account, bets, now));
			if (coop.bought() >= coop.shares) {
				// A full plan no longer needs its guarantee: it goes back to the starter.
				coop.order.account.money = Math.round((coop.order.account.money + coop.floors) * 100) / 100.0;
				coop.floors = 0;
			}
		}
		return Reply.ok(new HashMap<String, Object>(), Reply.Addition.of(account, state));
	}

	/** CoopFloorAdd.action (the starter) {id, bets, type = AddFloor}: more guarantee, up to the shares not bought. */
	static Reply coopFloorAdd(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		State state = request.state;
		Coop coop = coop(request, request.param("id"));
		if (coop == null) {
			return Reply.fail(Reply.FAILED, "合买方案不存在");
		}
		int amount = request.intParam("bets", 0);
		synchronized (state) {
			if (coop.order.account != account) {
				return Reply.fail(Reply.FAILED, "只有发起人可以追加保底");
			}
			if (coop.cancelled || coop.order.finished || state.now() >= coop.deadline) {
				return Reply.fail(Reply.FAILED, "方案已截止");
			}
			int max = coop.shares - coop.bought() - coop.floors;
			if (amount <= 0 || amount > max) {
				return Reply.fail(Reply.FAILED, "最多保底" + Math.max(0, max) + "元");
			}
			if (account.money + 1e-9 < amount) {
				return Reply.fail(Reply.BALANCE_TOO_LOW, "余额不足");
			}
			account.money = Math.round((account.money - amount) * 100) / 100.0;
			coop.floors += amount;
		}
		return Reply.ok(new HashMap<String, Object>(), Reply.Addition.of(account, state));
	}

	/** The issues a chase order buys, the first one first (its own issue only for a non-number game). */
	private static List<Games.Issue> chaseIssues(State state, Order order) {
		List<Games.Issue> issues = new ArrayList<Games.Issue>();
		Games.Game game = state.games().game(order.game);
		if (game == null) {
			return issues;
		}
		Games.Issue issue = state.games().current(game, order.createTime);
		for (int i = 0; i < Math.max(1, order.issueamount); i++) {
			issues.add(issue);
			issue = state.games().next(issue);
		}
		return issues;
	}

	/** A chase order as ZhuiqiItemModel reads it; page fields as given. */
	private static Map<String, Object> chaseInfo(State state, Order order, int page, int left) {
		long now = state.now();
		int complete = 0;
		for (Games.Issue issue : chaseIssues(state, order)) {
			if (issue.drawTime <= now) {
				complete++;
			}
		}
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("cn", order.gameName);
		info.put("t", State.localTime(order.createTime));
		info.put("n", order.game);
		info.put("status", order.status);
		info.put("flag", order.stopOnWin ? "中奖后停止" : "");
		info.put("id", order.id);
		info.put("pn", page);
		info.put("l", left);
		info.put("codeList", new String[] { order.numberselection });
		info.put("code", order.numberselection + " " + playName(order.playcode) + " " + order.bets() + "注");
		info.put("random", false);
		info.put("pc", order.playcode);
		info.put("schemeid", order.id);
		info.put("orderid", order.id);
		info.put("all", Math.max(1, order.issueamount));
		info.put("money", order.price);
		info.put("bonus", order.bonus);
		info.put("plusbonus", order.plusBonus);
		info.put("freezemoney", order.finished ? 0 : Math.round(order.price * (order.issueamount - complete) * 100.0
				/ Math.max(1, order.issueamount)) / 100.0);
		info.put("complete", complete);
		return info;
	}

	/**
	 * issueamountlist.action (signed in) {type = all | handing (running) | stop | complete, pn}: model =
	 * {pn, l, data [ZhuiqiItemModel]}: the user's chase orders.
	 */
	static Reply chaseList(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		State state = request.state;
		state.settleDue();
		String type = request.param("type");
		Set<String> hidden = hidden(state);
		List<Order> chases = new ArrayList<Order>();
		for (Order order : state.ordersOf(account)) {
			if (!Order.CHASE.equals(order.type) || hidden.contains(order.id)) {
				continue;
			}
			if ("handing".equals(type) && order.finished || ("stop".equals(type) || "complete".equals(type)) && !order.finished) {
				continue;
			}
			chases.add(order);
		}
		int page = Math.max(1, request.intParam("pn", 1));
		int from = Math.min(chases.size(), (page - 1) * PAGE_SIZE);
		int to = Math.min(chases.size(), from + PAGE_SIZE);
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (Order order : chases.subList(from, to)) {
			data.add(chaseInfo(state, order, page, 0));
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("pn", page);
		model.put("l", chases.size() - to);
		model.put("data", data);
		return Reply.ok(model);
	}

	/**
	 * issueamount.action {type = chase order id, pn, showall, style = normal (all issues) | enable (the
	 * issues not drawn yet)}: model = {info ZhuiqiItemModel (pn, l for the issue pages), list
	 * [ZhuiqiDetailItemModel {index, status, issue, code, mul, money, all, bonus, luckynumber, numberlist,
	 * failreason}]}.
	 */
	static Reply chaseDetail(Request request) {
		State state = request.state;
		state.settleDue();
		Order order = state.order(request.param("type"));
		if (order == null || !Order.CHASE.equals(order.type)) {
			return Reply.fail(Reply.FAILED, "追期方案不存在");
		}
		long now = state.now();
		boolean onlyOpen = "enable".equals(request.param("style"));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		List<Games.Issue> issues = chaseIssues(state, order);
		double perIssue = order.price / Math.max(1, issues.size());
		for (int i = 0; i < issues.size(); i++) {
			Games.Issue issue = issues.get(i);
			boolean drawn = issue.drawTime <= now;
			if (onlyOpen && drawn) {
				continue;
			}
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("index", i + 1);
			row.put("status", drawn ? (i == issues.size() - 1 ? order.status : "已开奖") : issue.start <= now // bought once on sale, till drawn
					? (UNPAID.equals(order.status) ? UNPAID : Order.WAITING) : "未追"); // an unpaid plan's issue is not bought yet
			row.put("issue", issue.issue);
			row.put("code", order.numberselection);
			row.put("mul", order.multiples);
			row.put("money", perIssue);
			row.put("all", order.price);
			row.put("bonus", drawn && i == issues.size() - 1 ? order.bonus : 0);
			row.put("luckynumber", state.draw(issue));
			row.put("numberlist", order.numberselection);
			row.put("failreason", order.failReason);
			rows.add(row);
		}
		int page = Math.max(1, request.intParam("pn", 1));
		int from = Math.min(rows.size(), (page - 1) * HISTORY_PAGE_SIZE);
		int to = Math.min(rows.size(), from + HISTORY_PAGE_SIZE);
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("info", chaseInfo(state, order, page, rows.size() - to));
		model.put("list", rows.subList(from, to));
		return Reply.ok(model);
	}

	/** One issue of an order in the order-detail shape (see orderDetail), with that issue's draw. */
	private static Reply issueDetail(State state, Order order, String issueText) {
		Games.Game game = state.games().game(order.game);
		String winning = "";
		if (game != null) {
			for (Games.Issue issue : chaseIssues(state, order)) {
				if (issue.issue.equals(issueText)) {
					winning = state.draw(issue);
				}
			}
		}
		Map<String, Object> bet = new LinkedHashMap<String, Object>();
		bet.put("number", order.numberselection);
		bet.put("highlight", order.numberselection); // the chase issue's detail shows only this
		bet.put("playcode", playName(order.playcode));
		bet.put("pc", order.playcode);
		bet.put("bets", order.bets());
		bet.put("mul", order.multiples);
		List<Object> bets = new ArrayList<Object>();
		bets.add(bet);
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("winningnumber", winning);
		data.put("bet", bets);
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("id", order.id);
		model.put("n", order.game);
		model.put("cn", order.gameName);
		model.put("issuenumber", issueText.isEmpty() ? order.issue : issueText);
		model.put("ct", State.localTime(order.createTime));
		model.put("status", winning.isEmpty() ? Order.WAITING : order.status);
		model.put("money", order.price / Math.max(1, order.issueamount));
		model.put("bonus", winning.isEmpty() ? 0 : order.bonus);
		model.put("plusBonus", 0);
		model.put("isfinished", !winning.isEmpty());
		model.put("schemeid", order.id);
		model.put("failreason", order.failReason);
		model.put("expectbonustime", "");
		model.put("data", data);
		return Reply.ok(model);
	}

	/** OrderIssue.action {orderId, issue}: one issue of a chase order (see orderDetail for the shape). */
	static Reply chaseIssue(Request request) {
		request.state.settleDue();
		Order order = request.state.order(request.param("orderId"));
		if (order == null) {
			return Reply.fail(Reply.FAILED, "订单不存在");
		}
		return issueDetail(request.state, order, request.param("issue"));
	}

	/** CoopIssue.action {coopid, issue}: the issue of a co-buy plan (see orderDetail for the shape). */
	static Reply coopIssue(Request request) {
		request.state.settleDue();
		Order order = request.state.order(request.param("coopid"));
		if (order == null || !Order.COOP.equals(order.type)) {
			return Reply.fail(Reply.FAILED, "合买方案不存在");
		}
		return issueDetail(request.state, order, request.param("issue"));
	}

	/**
	 * OrderIssueList.action {orderId}: model = {Data [{playcode, price, multiples, bonus, orderissuestatus
	 * (3 bought, 6 won, 7 not won, 9 cancelled), info (failure reason), number [] (match picks, none for a
	 * number lottery)}]}: the tickets of the order.
	 */
	static Reply tickets(Request request) {
		request.state.settleDue();
		Order order = request.state.order(request.param("orderId"));
		if (order == null) {
			return Reply.fail(Reply.FAILED, "订单不存在");
		}
		Coop coop = coops(request.state).get(order.id);
		Map<String, Object> ticket = new LinkedHashMap<String, Object>();
		ticket.put("playcode", playName(order.playcode));
		ticket.put("price", order.price);
		ticket.put("multiples", order.multiples);
		ticket.put("bonus", order.bonus);
		ticket.put("orderissuestatus", coop != null && coop.cancelled ? 9 : !order.finished ? 3 : order.bonus > 0 ? 6 : 7);
		ticket.put("info", order.failReason);
		ticket.put("number", new ArrayList<Object>());
		List<Object> list = new ArrayList<Object>();
		list.add(ticket);
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("Data", list);
		return Reply.ok(model);
	}

	/** The status of an order kept but not paid yet (its money not charged); OrderUnpayBet pays it. */
	static final String UNPAID = "等待付款";

	private static Order unpaid(Request request) {
		Order order = request.state.order(request.param("id"));
		return order == null || order.account != request.account() || !UNPAID.equals(order.status) ? null : order;
	}

	/** The request with one parameter set to another value, for answering in another action's shape. */
	private static Request with(Request request, String name, String value) {
		Map<String, String> params = new HashMap<String, String>(request.params);
		params.put(name, value);
		return new Request(request.host, request.action, params, request.files, request.state);
	}

	/**
	 * OrderUnpay.action (signed in) {id, issue?}: an unpaid order of the caller in the shape of its detail
	 * screen: a chase plan as issueamount (one issue as OrderIssue when issue is given), a co-buy plan as
	 * coop2, any other order as order2.
	 */
	static Reply unpaidOrder(Request request) {
		if (request.account() == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		Order order = unpaid(request);
		if (order == null) {
			return Reply.fail(Reply.FAILED, "订单不存在或已支付");
		}
		if (Order.CHASE.equals(order.type)) {
			return request.param("issue").isEmpty() ? chaseDetail(with(request, "type", order.id))
					: issueDetail(request.state, order, request.param("issue"));
		}
		if (Order.COOP.equals(order.type) && coops(request.state).containsKey(order.id)) {
			return coopDetail(with(request, "type", order.id));
		}
		return orderDetail(request);
	}

	/**
	 * OrderUnpayBet.action (signed in) {id}: pays an unpaid order of the caller (104 when the balance is
	 * short; refused when its first issue is no longer on sale); model = {id (the order now bought)}.
	 */
	static Reply payUnpaid(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		State state = request.state;
		Order order = unpaid(request);
		if (order == null) {
			return Reply.fail(Reply.FAILED, "订单不存在或已支付");
		}
		long now = state.now();
		Games.Game game = state.games().game(order.game);
		Games.Issue issue = game == null ? null : state.games().current(game, now);
		if (issue != null && !issue.issue.equals(order.issue)) {
			return Reply.fail(Reply.FAILED, order.issue + "期已截止");
		}
		synchronized (state) {
			if (account.money + 1e-9 < order.price) {
				return Reply.fail(Reply.BALANCE_TOO_LOW, "余额不足");
			}
			account.money = Math.round((account.money - order.price) * 100) / 100.0;
			account.points += (int) order.price;
			order.status = Order.SELF.equals(order.type) ? Order.WAITING : Order.RUNNING;
			if (issue != null) {
				for (int i = 1; i < order.issueamount; i++) {
					issue = state.games().next(issue);
				}
				order.drawTime = issue.drawTime;
			}
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("id", order.id);
		return Reply.ok(model, Reply.Addition.of(account, state));
	}

	/** A money amount as the order list shows it: "4", "4.5". */
	static String money(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}
}
