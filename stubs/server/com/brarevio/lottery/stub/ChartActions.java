package com.brarevio.lottery.stub;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Part P6 of the lottery server stand-in: the trend-chart data, computed from the server's draws.
 * The chart screen asks proxy.action for three of them at once ({omissionList: {action: OmissionList},
 * lotteryOpenHistoryList: {action: LotteryOpenHistory}, detailsList: {action: DetailsList}}, each with
 * gamename, playcode and size = the period: 20, 50, 100 or 0 for today / this year); each is also
 * registered on its own. OmissionSingle.action is the all-omission screen's search.
 */
final class ChartActions {
	/** Draws counted before the shown window, so the first rows' omissions are real ones. */
	private static final int WARM_UP = 100;
	/** Rows for the period 0 of a daily game ("今年"). */
	private static final int YEAR_ROWS = 100;

	private ChartActions() {
	}

	static void register(LotteryServer server) {
		server.on("OmissionList", request -> withGame(request, request.param("gamename"), "list",
				(state, game, size) -> omissionRows(state, game, size)));
		server.on("LotteryOpenHistory", request -> withGame(request, request.param("gamename"), "data",
				(state, game, size) -> openHistory(state, game, size)));
		server.on("DetailsList", request -> withGame(request, request.param("gamename"), "list",
				(state, game, size) -> details(state, game, size)));
		server.on("OmissionSingle", ChartActions::omissionSingle);
		// Registered last: one proxy.action answers the sub-actions of every part (HallActions,
		// BuyActions and the chart ones here), which would otherwise replace each other.
		server.on("proxy", ChartActions::proxy);
	}

	/**
	 * proxy.action {actions = JSON {key: {action, ...params}}}: model = {key: that action's model},
	 * merged from the parts' proxy handlers and the chart sub-actions.
	 */
	@SuppressWarnings("unchecked")
	static Reply proxy(Request request) throws Exception {
		JsonObject actions;
		try {
			actions = JsonParser.parseString(request.param("actions")).getAsJsonObject();
		} catch (RuntimeException e) {
			return Reply.fail(Reply.FAILED, "请求参数有误");
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		for (Reply part : new Reply[] {HallActions.proxy(request), BuyActions.proxy(request)}) {
			if (part.status == Reply.OK && part.model instanceof Map) {
				model.putAll((Map<String, Object>) part.model);
			}
		}
		for (Map.Entry<String, JsonElement> entry : actions.entrySet()) {
			if (!entry.getValue().isJsonObject() || model.containsKey(entry.getKey())) {
				continue;
			}
			JsonObject call = entry.getValue().getAsJsonObject();
			String action = call.has("action") ? call.get("action").getAsString() : entry.getKey();
			String game = call.has("gamename") ? call.get("gamename").getAsString()
					: call.has("gameName") ? call.get("gameName").getAsString() : "";
			int size = call.has("size") ? call.get("size").getAsInt() : 50;
			Object sub = proxyModel(request.state, action, game, size);
			if (sub != null) {
				model.put(entry.getKey(), sub);
			}
		}
		return Reply.ok(model);
	}

	private interface Rows {
		List<Map<String, Object>> rows(State state, Games.Game game, int size);
	}

	private static Reply withGame(Request request, String code, String key, Rows rows) {
		Games.Game game = request.state.games().game(code);
		if (game == null) {
			return Reply.fail(Reply.FAILED, "暂无该彩种");
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put(key, rows.rows(request.state, game, request.intParam("size", 50)));
		return Reply.ok(model);
	}

	/** The proxy form: the model of one sub-action ({list} or {data}), or null for an unknown game. */
	static Object proxyModel(State state, String action, String gameCode, int size) {
		Games.Game game = state.games().game(gameCode);
		if (game == null) {
			return null;
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		if ("OmissionList".equalsIgnoreCase(action)) {
			model.put("list", omissionRows(state, game, size));
		} else if ("LotteryOpenHistory".equalsIgnoreCase(action)) {
			model.put("data", openHistory(state, game, size));
		} else if ("DetailsList".equalsIgnoreCase(action)) {
			model.put("list", details(state, game, size));
		} else {
			return null;
		}
		return model;
	}

	/** The drawn issues of the period, newest first: size of them, or today's (this year's for daily games) for 0. */
	private static List<Games.Issue> period(State state, Games.Game game, int size) {
		if (size > 0) {
			return state.games().drawn(game, state.now(), size);
		}
		if (!game.highFrequency) {
			return state.games().drawn(game, state.now(), YEAR_ROWS);
		}
		LocalDate today = Instant.ofEpochMilli(state.now()).atZone(Games.ZONE).toLocalDate();
		// A game selling past midnight (until 2:00) is still in its issue day: its draws since midnight are today's.
		LocalDate selling = state.games().current(game, state.now()).day;
		today = selling.isBefore(today) ? selling : today;
		List<Games.Issue> list = new ArrayList<Games.Issue>();
		for (Games.Issue issue : state.games().drawn(game, state.now(), 200)) {
			if (!issue.day.equals(today)) {
				break;
			}
			list.add(issue);
		}
		return list;
	}

	/** LotteryOpenHistory: the draws of the period as LotteryOpenModel, newest first. */
	static List<Map<String, Object>> openHistory(State state, Games.Game game, int size) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Games.Issue issue : period(state, game, size)) {
			list.add(state.openModel(issue));
		}
		return list;
	}

	/** DetailsList (3d): {IssueNumber, GameName, BaseCode ("123"), SpecialCode (the trial number "1,2,3")}, newest first. */
	static List<Map<String, Object>> details(State state, Games.Game game, int size) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Games.Issue issue : period(state, game, size)) {
			Map<String, Object> open = state.openModel(issue);
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("IssueNumber", issue.issue);
			row.put("GameName", game.code);
			row.put("BaseCode", String.valueOf(open.get("code")).replace(",", ""));
			row.put("SpecialCode", open.containsKey("sCode") ? open.get("sCode") : "");
			list.add(row);
		}
		return list;
	}

	/**
	 * OmissionList: per drawn issue of the period, newest first, {issue, code, c}: c lists for every
	 * chart column how many draws ago it last hit (0 = hit in this draw), comma separated.
	 */
	static List<Map<String, Object>> omissionRows(State state, Games.Game game, int size) {
		List<Games.Issue> shown = period(state, game, size);
		List<Games.Issue> issues = state.games().drawn(game, state.now(), shown.size() + WARM_UP);
		Collections.reverse(issues);
		int[] since = null;
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < issues.size(); i++) {
			String code = state.draw(issues.get(i));
			boolean[] hits = columns(game, code);
			if (since == null) {
				since = new int[hits.length];
			}
			StringBuilder c = new StringBuilder();
			for (int j = 0; j < hits.length; j++) {
				since[j] = hits[j] ? 0 : since[j] + 1;
				if (j > 0) {
					c.append(',');
				}
				c.append(since[j]);
			}
			if (i >= issues.size() - shown.size()) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("issue", issues.get(i).issue);
				row.put("code", code);
				row.put("c", c.toString());
				rows.add(row);
			}
		}
		Collections.reverse(rows);
		return rows;
	}

	/**
	 * The chart columns a draw hits, in the order the charts read c: for each ball part, one column
	 * per number (sorted parts) or per position and number plus the any-position numbers (ordered
	 * parts); for digits, position columns then the any-position digits; for dice, the sums 3..18
	 * then the numbers 1..6; for poker, the ranks A..K at 0..12 and the shapes 对子, 豹子, 同花, 顺子,
	 * 同花顺 at 59..63.
	 */
	static boolean[] columns(Games.Game game, String code) {
		List<Boolean> hits = new ArrayList<Boolean>();
		String[] parts = code.split("#");
		String[] specs = game.drawSpec.split("#");
		for (int p = 0; p < specs.length && p < parts.length; p++) {
			String[] f = specs[p].split(":");
			String[] values = parts[p].split(",");
			if ("ball".equals(f[0])) {
				int max = Integer.parseInt(f[2]);
				if ("u".equals(f[3])) {
					for (String value : values) {
						int n = Integer.parseInt(value);
						for (int k = 1; k <= max; k++) {
							hits.add(k == n);
						}
					}
				}
				for (int k = 1; k <= max; k++) {
					hits.add(contains(values, k));
				}
			} else if ("digit".equals(f[0])) {
				for (String value : values) {
					int n = Integer.parseInt(value);
					for (int k = 0; k <= 9; k++) {
						hits.add(k == n);
					}
				}
				for (int k = 0; k <= 9; k++) {
					hits.add(contains(values, k));
				}
			} else if ("dice".equals(f[0])) {
				int sum = 0;
				for (String value : values) {
					sum += Integer.parseInt(value);
				}
				for (int s = 3; s <= 18; s++) {
					hits.add(s == sum);
				}
				for (int k = 1; k <= 6; k++) {
					hits.add(contains(values, k));
				}
			} else if ("poker".equals(f[0])) {
				int[] ranks = new int[values.length];
				boolean sameSuit = true;
				for (int i = 0; i < values.length; i++) {
					ranks[i] = Integer.parseInt(values[i].substring(1));
					sameSuit &= values[i].charAt(0) == values[0].charAt(0);
				}
				for (int k = 1; k <= 13; k++) {
					hits.add(contains(ranks, k));
				}
				while (hits.size() < 59) {
					hits.add(false);
				}
				int[] sorted = ranks.clone();
				java.util.Arrays.sort(sorted);
				boolean triple = sorted[0] == sorted[2];
				boolean pair = !triple && (sorted[0] == sorted[1] || sorted[1] == sorted[2]);
				boolean straight = !pair && !triple && (sorted[2] - sorted[0] == 2
						|| (sorted[0] == 1 && sorted[1] == 12 && sorted[2] == 13));
				hits.add(pair);
				hits.add(triple);
				hits.add(sameSuit && !straight);
				hits.add(straight && !sameSuit);
				hits.add(straight && sameSuit);
			}
		}
		boolean[] result = new boolean[hits.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = hits.get(i);
		}
		return result;
	}

	private static boolean contains(String[] values, int n) {
		for (String value : values) {
			if (Integer.parseInt(value) == n) {
				return true;
			}
		}
		return false;
	}

	private static boolean contains(int[] values, int n) {
		for (int value : values) {
			if (value == n) {
				return true;
			}
		}
		return false;
	}

	/**
	 * OmissionSingle.action {gameName, pc, po, text = the numbers searched, joined by ","}: model =
	 * the all-omission entries (as OmissionData.action gives them) whose numbers are the ones searched.
	 */
	@SuppressWarnings("unchecked")
	static Reply omissionSingle(Request request) {
		Games.Game game = request.state.games().game(request.param("gameName"));
		if (game == null) {
			return Reply.fail(Reply.FAILED, "暂无该彩种");
		}
		String text = normalize(request.param("text"));
		if (text.isEmpty()) {
			return Reply.fail(Reply.FAILED, "请选择号码");
		}
		Map<String, Object> all = BuyActions.allOmission(request.state, game, request.intParam("pc", 0), request.intParam("po", 0), 0);
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> entry : (List<Map<String, Object>>) all.get("list")) {
			if (text.equals(normalize(String.valueOf(entry.get("name"))))
					|| text.equals(normalize(String.valueOf(entry.get("c"))))) {
				found.add(entry);
			}
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("n", game.code);
		model.put("pc", all.get("pc"));
		model.put("list", found);
		return Reply.ok(model);
	}

	/** The numbers of a text, sorted, without separators: "05,01" and "01 05" both give "0105". */
	private static String normalize(String text) {
		List<String> numbers = new ArrayList<String>();
		for (String n : text.split("[^0-9A-Za-z]+")) {
			if (!n.isEmpty()) {
				numbers.add(n);
			}
		}
		Collections.sort(numbers);
		return String.join("", numbers);
	}
}
