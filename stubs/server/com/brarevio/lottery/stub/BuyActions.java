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
 * getgame.action (current issue, countdown, last draws; other games through LotteryServer.onGame),
 * bet.action (orders from the posted BetPostModel list, paid from the balance), and the statistics the
 * buy screens show, all computed from the stored draws: Omission.action (omission per number/position),
 * ColdHotCode.action (hit counts over the last issues), OmissionData.action and proxy.action (the
 * all-omission list of a play group), winningstatistic.action (双色球/大乐透 picks against past draws).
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
		server.on("Omission", BuyActions::omission);
		server.on("ColdHotCode", BuyActions::coldHot);
		server.on("OmissionData", BuyActions::omissionData);
		server.on("winningstatistic", BuyActions::winningStatistic);
		server.on("proxy", BuyActions::proxy);
	}

	/**
	 * getgame.action {type = game code}: model = {entity: {status (0 on sale), name, issue, start, end
	 * ("yyyy/MM/dd HH:mm:ss"), ticks (seconds to the close), remains (draw time text), pool (money bet
	 * on the game here, whole yuan), list [LotteryOpenModel, see State.openModel] last draws, newest first,
	 * bonusPlus []}}; name is the game code, as the issue bars format issues by it (BuyKlpk3IssueView).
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
		entity.put("name", game.code);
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
		// The app reverses the list (BuyBaseCurrentGameCallback) and reads the last entry as the latest draw.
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
	 * sale, a sports order's matches and 足彩 issue still on sale: SportsActions.closed); the accepted ones
	 * must be covered by the balance (else 104 and nothing is bought), are charged (earning 1 point a yuan)
	 * and recorded as orders. model = [{retcode (0 = placed), msg, id}] in the posted order; status 504 when
	 * none was placed.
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
		// addition carries the new balance, which the pay-success dialog shows.
		return Reply.ok(results, Reply.Addition.of(account, state));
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
		Order order = new Order(state.newOrderId(), account, game, number != null ? number.name : SportsActions.name(game), text(item, "issue"),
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
		} else {
			SportsActions.bought(state, order);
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
		return game == null ? SportsActions.closed(state, order, now) : null;
	}

	/* ========== omission, cold/hot, all-omission, history comparison ========== */

	/** Drawn issues the statistics look back over. */
	private static final int HISTORY = 300;
	/** Drawn issues the history comparison (winningstatistic) looks back over. */
	private static final int COMPARE_HISTORY = 1000;

	/** Whether a draw hits one statistic item (a number in a position, a sum, a combination...). */
	private interface Hit {
		boolean test(Draw draw);
	}

	/** One item of an all-omission list: its numbers as shown (c), its name and its hit test. */
	private static final class Item {
		final String c;
		final String name;
		final Hit hit;

		Item(String c, String name, Hit hit) {
			this.c = c;
			this.name = name;
			this.hit = hit;
		}
	}

	/** A drawn issue with its winning numbers parsed: zones split by '#', numbers by ','. */
	private static final class Draw {
		final Games.Issue issue;
		final String code;
		final int[][] zones;

		Draw(Games.Issue issue, String code) {
			this.issue = issue;
			this.code = code;
			String[] parts = code.split("#");
			zones = new int[parts.length][];
			for (int z = 0; z < parts.length; z++) {
				String[] numbers = parts[z].split(",");
				zones[z] = new int[numbers.length];
				for (int i = 0; i < numbers.length; i++) {
					zones[z][i] = Integer.parseInt(numbers[i].trim());
				}
			}
		}

		int at(int position) {
			return zones[0][position];
		}

		boolean has(int zone, int number) {
			if (zone >= zones.length) {
				return false;
			}
			for (int n : zones[zone]) {
				if (n == number) {
					return true;
				}
			}
			return false;
		}

		int count(int number) {
			int count = 0;
			for (int n : zones[0]) {
				if (n == number) {
					count++;
				}
			}
			return count;
		}

		int sum() {
			int sum = 0;
			for (int n : zones[0]) {
				sum += n;
			}
			return sum;
		}

		/** Poker cards are suit * 100 + rank ("213" = suit 2, rank 13). */
		int rank(int position) {
			return zones[0][position] % 100;
		}

		int suit(int position) {
			return zones[0][position] / 100;
		}
	}

	/** The last count drawn issues of a game, oldest first. */
	private static List<Draw> history(State state, Games.Game game, int count) {
		List<Games.Issue> issues = state.games().drawn(game, state.now(), count);
		List<Draw> draws = new ArrayList<Draw>();
		for (int i = issues.size() - 1; i >= 0; i--) {
			draws.add(new Draw(issues.get(i), state.draw(issues.get(i))));
		}
		return draws;
	}

	private static String kind(Games.Game game) {
		String spec = game.drawSpec;
		if (spec.startsWith("dice")) {
			return "dice";
		} else if (spec.startsWith("poker")) {
			return "poker";
		} else if (spec.startsWith("digit")) {
			return "digit";
		} else if (spec.equals("ball:5:11:u")) {
			return "11x5";
		} else if (spec.equals("ball:8:20:u")) {
			return "klsf";
		}
		return "ball";
	}

	private static List<Hit> numbersIn(final int zone, int from, int to) {
		List<Hit> hits = new ArrayList<Hit>();
		for (int n = from; n <= to; n++) {
			final int number = n;
			hits.add(draw -> draw.has(zone, number));
		}
		return hits;
	}

	private static List<Hit> numbersAt(final int position, int from, int to) {
		List<Hit> hits = new ArrayList<Hit>();
		for (int n = from; n <= to; n++) {
			final int number = n;
			hits.add(draw -> draw.zones[0].length > position && draw.at(position) == number);
		}
		return hits;
	}

	/** The K3 statistic zones: sums 3-18, each face drawn, each face drawn at least twice, each triple. */
	private static List<List<Hit>> diceZones() {
		List<List<Hit>> zones = new ArrayList<List<Hit>>();
		List<Hit> sums = new ArrayList<Hit>();
		for (int s = 3; s <= 18; s++) {
			final int sum = s;
			sums.add(draw -> draw.sum() == sum);
		}
		zones.add(sums);
		zones.add(numbersIn(0, 1, 6));
		List<Hit> pairs = new ArrayList<Hit>();
		List<Hit> triples = new ArrayList<Hit>();
		for (int f = 1; f <= 6; f++) {
			final int face = f;
			pairs.add(draw -> draw.count(face) >= 2);
			triples.add(draw -> draw.count(face) == 3);
		}
		zones.add(pairs);
		zones.add(triples);
		return zones;
	}

	private static boolean sameSuit(Draw draw) {
		return draw.suit(0) == draw.suit(1) && draw.suit(1) == draw.suit(2);
	}

	/** The rank sequence start (1 = A23 ... 12 = QKA) the three cards form, or 0. */
	private static int straight(Draw draw) {
		int[] r = {draw.rank(0), draw.rank(1), draw.rank(2)};
		java.util.Arrays.sort(r);
		if (r[0] + 1 == r[1] && r[1] + 1 == r[2]) {
			return r[0];
		}
		if (r[0] == 1 && r[1] == 12 && r[2] == 13) {
			return 12;
		}
		return 0;
	}

	private static int rankCount(Draw draw, int rank) {
		int count = 0;
		for (int i = 0; i < 3; i++) {
			if (draw.rank(i) == rank) {
				count++;
			}
		}
		return count;
	}

	private static boolean isPair(Draw draw) {
		return draw.rank(0) == draw.rank(1) ^ draw.rank(1) == draw.rank(2) ^ draw.rank(0) == draw.rank(2);
	}

	private static boolean isTriple(Draw draw) {
		return draw.rank(0) == draw.rank(1) && draw.rank(1) == draw.rank(2);
	}

	/**
	 * The poker3 statistic zones: each rank drawn (13), 同花 per suit (4), 同花顺 per suit (4), 顺子 A23..QKA
	 * (12), 豹子 per rank (13), 对子 per rank (13), 包选 对子/豹子/同花/顺子/同花顺 (5); 64 in all.
	 */
	private static List<List<Hit>> pokerZones() {
		List<List<Hit>> zones = new ArrayList<List<Hit>>();
		List<Hit> ranks = new ArrayList<Hit>();
		List<Hit> leopards = new ArrayList<Hit>();
		List<Hit> pairs = new ArrayList<Hit>();
		for (int r = 1; r <= 13; r++) {
			final int rank = r;
			ranks.add(draw -> rankCount(draw, rank) > 0);
			leopards.add(draw -> rankCount(draw, rank) == 3);
			pairs.add(draw -> rankCount(draw, rank) == 2);
		}
		List<Hit> flushes = new ArrayList<Hit>();
		List<Hit> straightFlushes = new ArrayList<Hit>();
		for (int s = 1; s <= 4; s++) {
			final int suit = s;
			flushes.add(draw -> sameSuit(draw) && draw.suit(0) == suit);
			straightFlushes.add(draw -> sameSuit(draw) && draw.suit(0) == suit && straight(draw) > 0);
		}
		List<Hit> straights = new ArrayList<Hit>();
		for (int start = 1; start <= 12; start++) {
			final int first = start;
			straights.add(draw -> straight(draw) == first);
		}
		List<Hit> packages = new ArrayList<Hit>();
		packages.add(BuyActions::isPair);
		packages.add(BuyActions::isTriple);
		packages.add(BuyActions::sameSuit);
		packages.add(draw -> straight(draw) > 0);
		packages.add(draw -> sameSuit(draw) && straight(draw) > 0);
		zones.add(ranks);
		zones.add(flushes);
		zones.add(straightFlushes);
		zones.add(straights);
		zones.add(leopards);
		zones.add(pairs);
		zones.add(packages);
		return zones;
	}

	/**
	 * The zones whose omissions make up Omission.action's c, in the order the buy screens slice it:
	 * ssq 33 red + 16 blue, 大乐透 35 + 12, digit games 10 per position, 11选5 11 per position then 11
	 * for any position (index 55-65), 快乐十分 20 per position then 20 for any (160-179), 快3 sums (0-15),
	 * faces (16-21), pairs (22-27), triples (28-33), 快乐扑克3 as pokerZones.
	 */
	private static List<List<Hit>> omissionZones(Games.Game game) {
		List<List<Hit>> zones = new ArrayList<List<Hit>>();
		String kind = kind(game);
		if ("dice".equals(kind)) {
			return diceZones();
		} else if ("poker".equals(kind)) {
			return pokerZones();
		} else if ("digit".equals(kind)) {
			int positions = Integer.parseInt(game.drawSpec.split(":")[1]);
			for (int p = 0; p < positions; p++) {
				zones.add(numbersAt(p, 0, 9));
			}
		} else if ("11x5".equals(kind) || "klsf".equals(kind)) {
			int positions = "11x5".equals(kind) ? 5 : 8;
			int max = "11x5".equals(kind) ? 11 : 20;
			for (int p = 0; p < positions; p++) {
				zones.add(numbersAt(p, 1, max));
			}
			zones.add(numbersIn(0, 1, max));
		} else {
			for (String part : game.drawSpec.split("#")) {
				String[] f = part.split(":");
				if ("ball".equals(f[0])) {
					zones.add(numbersIn(zones.size(), 1, Integer.parseInt(f[2])));
				}
			}
		}
		return zones;
	}

	/**
	 * The zones ColdHotCode.action counts, as the screens read ColdHotModel.list: 11选5 [any, first,
	 * second, third position]; 快乐十分 [first position 1-18, first position 19/20, any]; the others
	 * their omission zones (快乐扑克3 only the ranks).
	 */
	private static List<List<Hit>> coldHotZones(Games.Game game) {
		String kind = kind(game);
		List<List<Hit>> zones = omissionZones(game);
		if ("11x5".equals(kind)) {
			List<List<Hit>> list = new ArrayList<List<Hit>>();
			list.add(zones.get(5));
			list.add(zones.get(0));
			list.add(zones.get(1));
			list.add(zones.get(2));
			return list;
		} else if ("klsf".equals(kind)) {
			List<List<Hit>> list = new ArrayList<List<Hit>>();
			list.add(zones.get(0).subList(0, 18));
			List<Hit> red = new ArrayList<Hit>();
			red.add(draw -> draw.at(0) == 19 || draw.at(0) == 20);
			list.add(red);
			list.add(zones.get(8));
			return list;
		} else if ("poker".equals(kind)) {
			return zones.subList(0, 1);
		}
		return zones;
	}

	/**
	 * Omission.action {gameName, issueAmount}: model = {list [{issue, code, c}]} for the last
	 * issueAmount drawn issues, oldest first; c = each statistic's omission (issues since it was last
	 * hit, 0 when hit by that draw) after that issue, comma separated in omissionZones' order.
	 */
	static Reply omission(Request request) {
		Games.Game game = request.state.games().game(request.param("gameName"));
		if (game == null) {
			return Reply.fail(Reply.FAILED, "暂无该彩种");
		}
		int amount = Math.max(1, request.intParam("issueAmount", 10));
		List<Hit> hits = new ArrayList<Hit>();
		for (List<Hit> zone : omissionZones(game)) {
			hits.addAll(zone);
		}
		List<Draw> draws = history(request.state, game, HISTORY);
		int[] omission = new int[hits.size()];
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int d = 0; d < draws.size(); d++) {
			Draw draw = draws.get(d);
			StringBuilder c = new StringBuilder();
			for (int i = 0; i < hits.size(); i++) {
				omission[i] = hits.get(i).test(draw) ? 0 : omission[i] + 1;
				c.append(i == 0 ? "" : ",").append(omission[i]);
			}
			if (d >= draws.size() - amount) {
				Map<String, Object> model = new LinkedHashMap<String, Object>();
				model.put("issue", draw.issue.issue);
				model.put("code", draw.code);
				model.put("c", c.toString());
				list.add(model);
			}
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("list", list);
		return Reply.ok(model);
	}

	/**
	 * ColdHotCode.action {gameName, lrp}: model = {list [[count]]}: per zone of coldHotZones, how often
	 * each statistic was hit in the last lrp drawn issues.
	 */
	static Reply coldHot(Request request) {
		Games.Game game = request.state.games().game(request.param("gameName"));
		if (game == null) {
			return Reply.fail(Reply.FAILED, "暂无该彩种");
		}
		List<Draw> draws = history(request.state, game, Math.max(1, request.intParam("lrp", 50)));
		List<List<Integer>> list = new ArrayList<List<Integer>>();
		for (List<Hit> zone : coldHotZones(game)) {
			List<Integer> counts = new ArrayList<Integer>();
			for (Hit hit : zone) {
				int count = 0;
				for (Draw draw : draws) {
					if (hit.test(draw)) {
						count++;
					}
				}
				counts.add(count);
			}
			list.add(counts);
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("list", list);
		return Reply.ok(model);
	}

	private static String two(int n) {
		return String.format("%02d", n);
	}

	/** Every k-number combination of from..to as ascending arrays. */
	private static List<int[]> combinations(int from, int to, int k) {
		List<int[]> result = new ArrayList<int[]>();
		int[] current = new int[k];
		combine(from, to, k, 0, current, result);
		return result;
	}

	private static void combine(int next, int to, int k, int index, int[] current, List<int[]> result) {
		if (index == k) {
			result.add(current.clone());
			return;
		}
		for (int n = next; n <= to - (k - index - 1); n++) {
			current[index] = n;
			combine(n + 1, to, k, index + 1, current, result);
		}
	}

	private static String join(int[] numbers, boolean pad) {
		StringBuilder text = new StringBuilder();
		for (int n : numbers) {
			text.append(text.length() == 0 ? "" : ",").append(pad ? two(n) : String.valueOf(n));
		}
		return text.toString();
	}

	/** k numbers all drawn, or (k above the draw's size) every drawn number among them. */
	private static Hit anyPick(final int[] numbers, final int drawSize) {
		if (numbers.length <= drawSize) {
			return draw -> {
				for (int n : numbers) {
					if (!draw.has(0, n)) {
						return false;
					}
				}
				return true;
			};
		}
		return draw -> {
			for (int n : draw.zones[0]) {
				boolean in = false;
				for (int m : numbers) {
					in |= m == n;
				}
				if (!in) {
					return false;
				}
			}
			return true;
		};
	}

	/**
	 * The items an all-omission list covers for a play group (pc, PoallModelFactory's first value):
	 * 11选5 pc 0-6 任选2-8, 7 前一, 8 前二直选, 9 前三直选, 10 前二组选, 11 前三组选; 快乐十分 0 选一数投, 1 选一红投,
	 * 2 选二连组, 3 选二连直, 6-9 任选2-5; 快3 0 和值, 1 三同号, 2 二同号, 3 三不同号, 4 二不同号, 5 三连号;
	 * 快乐扑克3 0-5 任选1-6, 6 同花, 7 同花顺, 8 顺子, 9 豹子, 10 对子, 11 包选; other games their single numbers.
	 */
	private static List<Item> items(Games.Game game, int pc, int po) {
		List<Item> items = new ArrayList<Item>();
		String kind = kind(game);
		if ("11x5".equals(kind)) {
			if (pc >= 0 && pc <= 6) {
				for (int[] combo : combinations(1, 11, pc + 2)) {
					items.add(new Item(join(combo, true), join(combo, true), anyPick(combo, 5)));
				}
			} else if (pc >= 7 && pc <= 11) {
				final int k = pc == 7 ? 1 : (pc == 8 || pc == 10) ? 2 : 3;
				final boolean ordered = pc <= 9;
				if (ordered) {
					addOrdered(items, 11, k, new int[k], 0);
				} else {
					for (final int[] combo : combinations(1, 11, k)) {
						items.add(new Item(join(combo, true), join(combo, true), draw -> {
							for (int n : combo) {
								boolean in = false;
								for (int p = 0; p < k; p++) {
									in |= draw.at(p) == n;
								}
								if (!in) {
									return false;
								}
							}
							return true;
						}));
					}
				}
			}
		} else if ("klsf".equals(kind)) {
			if (pc == 0) {
				for (int n = 1; n <= 18; n++) {
					final int number = n;
					items.add(new Item(two(n), two(n), draw -> draw.at(0) == number));
				}
			} else if (pc == 1) {
				items.add(new Item("19,20", "19,20", draw -> draw.at(0) == 19 || draw.at(0) == 20));
			} else if (pc == 2 || pc == 3) {
				final boolean ordered = pc == 3;
				for (int a = 1; a <= 20; a++) {
					for (int b = ordered ? 1 : a + 1; b <= 20; b++) {
						if (a == b) {
							continue;
						}
						final int first = a;
						final int second = b;
						items.add(new Item(two(a) + "," + two(b), two(a) + "," + two(b), draw -> {
							for (int p = 0; p + 1 < draw.zones[0].length; p++) {
								int x = draw.at(p);
								int y = draw.at(p + 1);
								if ((x == first && y == second) || (!ordered && x == second && y == first)) {
									return true;
								}
							}
							return false;
						}));
					}
				}
			} else if (pc >= 6 && pc <= 9) {
				for (int[] combo : combinations(1, 20, pc - 4)) {
					items.add(new Item(join(combo, true), join(combo, true), anyPick(combo, 8)));
				}
			}
		} else if ("dice".equals(kind)) {
			if (pc == 0) {
				for (int s = 3; s <= 18; s++) {
					final int sum = s;
					items.add(new Item(String.valueOf(s), String.valueOf(s), draw -> draw.sum() == sum));
				}
			} else if (pc == 1) {
				for (int f = 1; f <= 6; f++) {
					final int face = f;
					items.add(new Item("" + f + f + f, "" + f + f + f, draw -> draw.count(face) >= 3));
				}
			} else if (pc == 2 && po == 5) {
				// 二同号复选 (po 5): each pair ("11").
				for (int f = 1; f <= 6; f++) {
					final int face = f;
					items.add(new Item("" + f + f, "" + f + f, draw -> draw.count(face) >= 2));
				}
			} else if (pc == 2) {
				// 二同号单选: the pair then the other number ("112"), as the board and the pick pool read c and name.
				for (int f = 1; f <= 6; f++) {
					for (int o = 1; o <= 6; o++) {
						final int face = f;
						final int other = o;
						if (o != f) {
							items.add(new Item("" + f + f + o, "" + f + f + o, draw -> draw.count(face) == 2 && draw.has(0, other)));
						}
					}
				}
			} else if (pc == 3 || pc == 4) {
				for (final int[] combo : combinations(1, 6, pc == 3 ? 3 : 2)) {
					items.add(new Item(join(combo, false).replace(",", ""), join(combo, false).replace(",", ""), draw -> {
						for (int n : combo) {
							if (!draw.has(0, n)) {
								return false;
							}
						}
						return true;
					}));
				}
			} else if (pc == 5) {
				for (int start = 1; start <= 4; start++) {
					final int[] run = {start, start + 1, start + 2};
					items.add(new Item(join(run, false), join(run, false).replace(",", ""),
							draw -> draw.has(0, run[0]) && draw.has(0, run[1]) && draw.has(0, run[2])));
				}
			}
		} else if ("poker".equals(kind)) {
			List<List<Hit>> zones = pokerZones();
			if (pc >= 0 && pc <= 5) {
				for (final int[] combo : combinations(1, 13, pc + 1)) {
					items.add(new Item(join(combo, true), join(combo, true), draw -> {
						if (combo.length <= 3) {
							for (int n : combo) {
								if (rankCount(draw, n) == 0) {
									return false;
								}
							}
							return true;
						}
						for (int i = 0; i < 3; i++) {
							boolean in = false;
							for (int n : combo) {
								in |= draw.rank(i) == n;
							}
							if (!in) {
								return false;
							}
						}
						return true;
					}));
				}
			} else if (pc >= 6 && pc <= 11) {
				List<Hit> zone = zones.get(pc == 6 ? 1 : pc == 7 ? 2 : pc == 8 ? 3 : pc == 9 ? 4 : pc == 10 ? 5 : 6);
				for (int i = 0; i < zone.size(); i++) {
					items.add(new Item(two(i + 1), two(i + 1), zone.get(i)));
				}
			}
		} else {
			List<Hit> zone = omissionZones(game).get(0);
			for (int i = 0; i < zone.size(); i++) {
				String number = "digit".equals(kind) ? String.valueOf(i) : two(i + 1);
				items.add(new Item(number, number, zone.get(i)));
			}
		}
		return items;
	}

	/** 11选5 直选: ordered distinct numbers in the first positions. */
	private static void addOrdered(List<Item> items, int max, int k, int[] current, int index) {
		if (index == k) {
			final int[] numbers = current.clone();
			items.add(new Item(join(numbers, true), join(numbers, true), draw -> {
				for (int p = 0; p < numbers.length; p++) {
					if (draw.at(p) != numbers[p]) {
						return false;
					}
				}
				return true;
			}));
			return;
		}
		for (int n = 1; n <= max; n++) {
			boolean used = false;
			for (int i = 0; i < index; i++) {
				used |= current[i] == n;
			}
			if (!used) {
				current[index] = n;
				addOrdered(items, max, k, current, index + 1);
			}
		}
	}

	/**
	 * The all-omission list of a game's play group: {n (game), pc, list [{c, name, curo (current
	 * omission), avgo (average omission: misses / (hits + 1)), maxo (longest omission), percent
	 * (curo / avgo, "0.00"), recent10 [{val}] (the omissions the last ten hits ended, oldest first)}]},
	 * longest current omission first, the first size items (all when size is 0 or less). po (the figure
	 * the app asks about) only tells 快3 二同号复选 (5) from 单选 (4); the list always carries all four.
	 */
	static Map<String, Object> allOmission(State state, Games.Game game, int pc, int po, int size) {
		List<Item> items = items(game, pc, po);
		List<Draw> draws = history(state, game, HISTORY);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Item item : items) {
			int current = 0;
			int longest = 0;
			int hits = 0;
			List<Map<String, Object>> recent = new ArrayList<Map<String, Object>>();
			for (Draw draw : draws) {
				if (item.hit.test(draw)) {
					hits++;
					recent.add(java.util.Collections.<String, Object>singletonMap("val", current));
					current = 0;
				} else {
					current++;
					longest = Math.max(longest, current);
				}
			}
			int average = (draws.size() - hits) / (hits + 1);
			Map<String, Object> model = new LinkedHashMap<String, Object>();
			model.put("c", item.c);
			model.put("name", item.name);
			model.put("curo", current);
			model.put("avgo", average);
			model.put("maxo", longest);
			model.put("percent", String.format(java.util.Locale.ROOT, "%.2f", current / (double) Math.max(1, average)));
			model.put("recent10", recent.subList(Math.max(0, recent.size() - 10), recent.size()));
			list.add(model);
		}
		list.sort((a, b) -> (Integer) b.get("curo") - (Integer) a.get("curo"));
		if (size > 0 && list.size() > size) {
			list = new ArrayList<Map<String, Object>>(list.subList(0, size));
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("n", game.code);
		model.put("pc", pc);
		model.put("list", list);
		return model;
	}

	/** OmissionData.action {gameName, pc, po, size}: model = allOmission. */
	static Reply omissionData(Request request) {
		Games.Game game = request.state.games().game(request.param("gameName"));
		if (game == null) {
			return Reply.fail(Reply.FAILED, "暂无该彩种");
		}
		return Reply.ok(allOmission(request.state, game, request.intParam("pc", 0), request.intParam("po", 0), request.intParam("size", 0)));
	}

	/**
	 * proxy.action {actions = JSON {key: {action, ...params}}}: model = {key: that action's model} for
	 * the actions answered here (OmissionData, with gamename, pc, po, size); others are left out.
	 */
	static Reply proxy(Request request) {
		JsonObject actions;
		try {
			actions = JsonParser.parseString(request.param("actions")).getAsJsonObject();
		} catch (RuntimeException e) {
			return Reply.fail(Reply.FAILED, "请求参数有误");
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, JsonElement> entry : actions.entrySet()) {
			if (!entry.getValue().isJsonObject()) {
				continue;
			}
			JsonObject call = entry.getValue().getAsJsonObject();
			if ("OmissionData".equalsIgnoreCase(text(call, "action"))) {
				String code = call.has("gamename") ? text(call, "gamename") : text(call, "gameName");
				Games.Game game = request.state.games().game(code);
				if (game != null) {
					int pc = call.has("pc") ? call.get("pc").getAsInt() : 0;
					int po = call.has("po") ? call.get("po").getAsInt() : 0;
					int size = call.has("size") ? call.get("size").getAsInt() : 0;
					model.put(entry.getKey(), allOmission(request.state, game, pc, po, size));
				}
			}
		}
		return Reply.ok(model);
	}

	/** One side (red/front or blue/back) of a compared pick: dan and tuo numbers. */
	private static int[][] side(String text) {
		String dan = text.contains("@") ? text.substring(0, text.indexOf('@')) : "";
		String tuo = text.contains("@") ? text.substring(text.indexOf('@') + 1) : text;
		return new int[][] {parse(dan), parse(tuo)};
	}

	private static int[] parse(String text) {
		List<Integer> numbers = new ArrayList<Integer>();
		for (String n : text.split(",")) {
			if (!n.trim().isEmpty()) {
				numbers.add(Integer.parseInt(n.trim()));
			}
		}
		int[] result = new int[numbers.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = numbers.get(i);
		}
		return result;
	}

	/** Most numbers of the drawn zone one bet of the pick can match (all dans plus size - dans tuos). */
	private static int matches(int[][] side, Draw draw, int zone, int size) {
		int dan = 0;
		for (int n : side[0]) {
			dan += draw.has(zone, n) ? 1 : 0;
		}
		int tuo = 0;
		for (int n : side[1]) {
			tuo += draw.has(zone, n) ? 1 : 0;
		}
		return dan + Math.min(Math.max(0, size - side[0].length), tuo);
	}

	/** 双色球 prize level of red/blue matches, 0 for none. */
	private static int ssqLevel(int red, int blue) {
		if (red == 6) {
			return blue > 0 ? 1 : 2;
		} else if (red == 5) {
			return blue > 0 ? 3 : 4;
		} else if (red == 4) {
			return blue > 0 ? 4 : 5;
		} else if (red == 3 && blue > 0) {
			return 5;
		}
		return blue > 0 ? 6 : 0;
	}

	/** 大乐透 prize level (six levels) of front/back matches, 0 for none. */
	private static int dltLevel(int front, int back) {
		if (front == 5) {
			return back == 2 ? 1 : back == 1 ? 2 : 3;
		} else if (front == 4) {
			return back == 2 ? 3 : back == 1 ? 4 : 5;
		} else if (front == 3) {
			return back == 2 ? 4 : back == 1 ? 5 : 6;
		} else if (front == 2) {
			return back == 2 ? 5 : back == 1 ? 6 : 0;
		}
		return back == 2 ? 6 : 0;
	}

	/**
	 * winningstatistic.action {numberlist ("r,r#b", sides may be "dan@tuo"), gamename (ssq or
	 * ChaoJiDaLeTou)}: model = [{level, count, date, winnumber}] for each prize level the pick would have
	 * won over the stored draws (the best level of any one bet in it per draw); date and winnumber are
	 * those of the latest such draw.
	 */
	static Reply winningStatistic(Request request) {
		String code = request.param("gamename");
		Games.Game game = request.state.games().game(code);
		if (game == null || !("ssq".equals(code) || "ChaoJiDaLeTou".equals(code))) {
			return Reply.fail(Reply.FAILED, "暂不支持该彩种");
		}
		String[] parts = request.param("numberlist").split("#");
		int[][] red;
		int[][] blue;
		try {
			red = side(parts[0]);
			blue = side(parts.length > 1 ? parts[1] : "");
		} catch (RuntimeException e) {
			return Reply.fail(Reply.FAILED, "号码格式有误");
		}
		boolean ssq = "ssq".equals(code);
		int[] counts = new int[7];
		Draw[] latest = new Draw[7];
		for (Draw draw : history(request.state, game, COMPARE_HISTORY)) {
			int front = matches(red, draw, 0, ssq ? 6 : 5);
			int back = matches(blue, draw, 1, ssq ? 1 : 2);
			int level = ssq ? ssqLevel(front, back) : dltLevel(front, back);
			if (level > 0) {
				counts[level]++;
				latest[level] = draw;
			}
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int level = 1; level <= 6; level++) {
			Map<String, Object> model = new LinkedHashMap<String, Object>();
			model.put("level", level);
			model.put("count", counts[level]);
			model.put("date", latest[level] == null ? "" : State.localDate(latest[level].issue.drawTime));
			model.put("winnumber", latest[level] == null ? "" : latest[level].code);
			list.add(model);
		}
		return Reply.ok(list);
	}

	private static String text(JsonObject object, String name) {
		return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
	}
}
