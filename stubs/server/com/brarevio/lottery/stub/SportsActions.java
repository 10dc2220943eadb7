/*
 * Serves the sports-lottery plays from the seeded matches. register wires each play's listing
 * handler and a prize rule. jcGame groups the matches still on sale by day, and jcItem derives
 * their odds from the seeded win/draw/lose odds through Poisson goal and normal margin models.
 * Zucai issues close on successive Saturdays, and their fourteen fixtures rotate by week, while
 * the champion lists come from fixed tables. bought stores each pick's odds in Order.sp and sets
 * drawTime. prize later reads that sp, scores each part with result, and sums every pass-size
 * combination that holds all dan matches.
 */
package com.brarevio.lottery.stub;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part P4 of the lottery server stand-in (see LotteryServer): sports-lottery buying (jc, zucai, champion; their getgame through server.onGame).
 * Its actions are added here, each with server.on("Name", handler).
 *
 * getgame.action answers, by "type": the jingcai football and basketball plays and the beidan plays
 * (the seeded matches still on sale, grouped by day, with odds worked out from the seeded odds), the
 * zucai 14/9 issues (fourteen fixtures paired from the seeded football teams) and the world-cup
 * champion plays. ScheduleList.action (data host) gives the teams' league positions for the listed
 * matches. Orders of all these plays go through bet.action (BuyActions), as the app posts them there;
 * a jc, beidan or zucai order keeps its odds when bought and is settled by prize() once its matches are over.
 */
final class SportsActions {
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(Games.ZONE);
	private static final DateTimeFormatter ISSUE_DAY = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(Games.ZONE);
	private static final DateTimeFormatter END_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(Games.ZONE);
	private static final DateTimeFormatter ISSUE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").withZone(Games.ZONE);
	private static final DateTimeFormatter MATCH_TIME = DateTimeFormatter.ofPattern("MM-dd HH:mm").withZone(Games.ZONE);

	/** Sale of a jc/beidan match closes this long before kick-off. */
	private static final long SALE_CLOSE = 10 * 60 * 1000L;
	/** Bookmaker's share kept out of the computed odds: odds = PAYOUT / probability. */
	private static final double PAYOUT = 0.88;

	static final List<String> FOOTBALL_CODES = Arrays.asList("Sporttrey320", "Sporttrey301", "Sporttrey302", "Sporttrey303",
			"Sporttrey304", "Sporttrey305");
	static final List<String> BASKETBALL_CODES = Arrays.asList("Sporttrey306", "Sporttrey307", "Sporttrey308", "Sporttrey309",
			"Sporttrey310");
	static final List<String> BEIDAN_CODES = Arrays.asList("RQSPFu", "RQBIFEN");

	/** The name an order of a sports game carries (its cn), or the code when it is no sports game. */
	static String name(String code) {
		return FOOTBALL_CODES.contains(code) ? "竞彩足球" : BASKETBALL_CODES.contains(code) ? "竞彩篮球" : BEIDAN_CODES.contains(code)
				? "北京单场" : "ZuCai14".equals(code) ? "胜负彩" : "ZuCai9".equals(code) ? "任选九场" : "guanjun2".equals(code) ? "世界杯冠军"
				: "guanjun3".equals(code) ? "世界杯冠亚军" : code;
	}

	/** Score options of jc 比分 (31) and beidan 比分 (25), in the order the app's option views list them. */
	static final String[] JC_SCORES = { "1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0", "5:1", "5:2", "胜其他",
			"0:0", "1:1", "2:2", "3:3", "平其他", "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5", "负其他" };
	static final String[] BD_SCORES = { "1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "胜其他", "0:0", "1:1", "2:2",
			"3:3", "平其他", "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "负其他" };

	/** World-cup teams of the champion plays and their champion odds. */
	static final String[] CUP_TEAMS = { "巴西", "阿根廷", "德国", "西班牙", "比利时", "法国", "荷兰", "英格兰", "葡萄牙", "意大利", "乌拉圭", "哥伦比亚" };
	static final double[] CUP_ODDS = { 4.5, 5.5, 6.0, 8.0, 15, 11, 13, 21, 26, 23, 34, 41 };
	/** Finalist pairs offered by 冠亚军: the first teams of CUP_TEAMS, each pair once. */
	private static final int FINALISTS = 6;

	/** Zucai fixtures get schedule ids from here on (100 more each week), so they never meet a seeded match's or league game's id. */
	private static final int ZUCAI_ID_BASE = 1000;
	private static final int ZUCAI_MATCHES = 14;

	private SportsActions() {
	}

	static void register(LotteryServer server) {
		for (String code : FOOTBALL_CODES) {
			server.onGame(code, request -> jcGame(request, code, Seed.FOOTBALL, false));
		}
		for (String code : BASKETBALL_CODES) {
			server.onGame(code, request -> jcGame(request, code, Seed.BASKETBALL, false));
		}
		for (String code : BEIDAN_CODES) {
			server.onGame(code, request -> jcGame(request, code, Seed.FOOTBALL, true));
		}
		server.onGame("ZuCai14", request -> zucaiGame(request, "ZuCai14"));
		server.onGame("ZuCai9", request -> zucaiGame(request, "ZuCai9"));
		server.onGame("guanjun2", request -> championGame(request, "guanjun2"));
		server.onGame("guanjun3", request -> championGame(request, "guanjun3"));
		server.on("data", "ScheduleList", SportsActions::scheduleList);
		State state = server.state();
		List<String> codes = new ArrayList<String>(FOOTBALL_CODES);
		codes.addAll(BASKETBALL_CODES);
		codes.addAll(BEIDAN_CODES);
		codes.addAll(Arrays.asList("ZuCai14", "ZuCai9"));
		for (String code : codes) {
			state.prizeRule(code, (order, drawn) -> prize(state, order));
		}
	}

	// ---- jingcai / beidan --------------------------------------------------------------------

	/**
	 * getgame.action {type = jc or beidan play}: model = {entity: {name, issue, status (0 on sale, 4
	 * when no match is left on sale), start, end}, data: {list: [{date "yyyy/MM/dd" (the app adds the weekday), value:
	 * [JcDataItem]}]}}. A JcDataItem: ScheduleId, Issue ("yyyyMMdd" + the sale number's digits), IssueShort
	 * (sale number), Seq, LeagueName, HomeTeamName, GuestTeamName, EndTime ("yyyy-MM-ddTHH:mm:ss", sale
	 * close), Concede (handicap), Odds (the play's odds) and for the mixed plays Odds1..Odds5 with their
	 * single-game lists danguanodds1..5. Football mixed: 1 让球胜平负, 2 胜平负, 3 比分, 4 总进球, 5 半全场;
	 * basketball mixed: 1 让分胜负, 2 胜负, 3 大小分 [大, 小, line], 4 胜分差.
	 */
	static Reply jcGame(Request request, String code, int sport, boolean beidan) {
		long now = request.state.now();
		Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<String, List<Map<String, Object>>>();
		long lastClose = now;
		List<Seed.Match> matches = new ArrayList<Seed.Match>(request.state.data.matches);
		matches.sort((a, b) -> Long.compare(a.time, b.time));
		for (Seed.Match match : matches) {
			long close = match.time - SALE_CLOSE;
			if (match.league.sport != sport || close <= now) {
				continue;
			}
			lastClose = Math.max(lastClose, close);
			String day = DAY.format(Instant.ofEpochMilli(match.time));
			List<Map<String, Object>> value = byDay.get(day);
			if (value == null) {
				value = new ArrayList<Map<String, Object>>();
				byDay.put(day, value);
			}
			value.add(jcItem(code, match, close, sport));
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, List<Map<String, Object>>> day : byDay.entrySet()) {
			Map<String, Object> group = new LinkedHashMap<String, Object>();
			group.put("date", day.getKey());
			group.put("value", day.getValue());
			list.add(group);
		}
		Map<String, Object> entity = new LinkedHashMap<String, Object>();
		entity.put("name", code);
		entity.put("issue", beidan ? beidanIssue(now) : ISSUE_DAY.format(Instant.ofEpochMilli(now)));
		entity.put("status", list.isEmpty() ? 4 : 0);
		entity.put("start", ISSUE_TIME.format(Instant.ofEpochMilli(now)));
		entity.put("end", ISSUE_TIME.format(Instant.ofEpochMilli(lastClose)));
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("list", list);
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("entity", entity);
		model.put("data", data);
		return Reply.ok(model);
	}

	/** Beidan issues run by month: "1" + yyMM, e.g. "11412" in December 2014. */
	private static String beidanIssue(long now) {
		return "1" + DateTimeFormatter.ofPattern("yyMM").withZone(Games.ZONE).format(Instant.ofEpochMilli(now));
	}

	private static Map<String, Object> jcItem(String code, Seed.Match match, long close, int sport) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("ScheduleId", String.valueOf(match.id));
		item.put("GameName", code);
		item.put("Issue", ISSUE_DAY.format(Instant.ofEpochMilli(match.time)) + match.number.substring(match.number.length() - 3));
		item.put("IssueShort", match.number);
		item.put("Seq", match.id);
		item.put("LeagueName", match.league.name);
		item.put("HomeTeamName", match.home.name);
		item.put("GuestTeamName", match.guest.name);
		item.put("EndTime", END_TIME.format(Instant.ofEpochMilli(close)));
		// 胜平负 and 胜负 are played without a line: their lists carry none.
		item.put("Concede", "Sporttrey320".equals(code) || "Sporttrey307".equals(code) ? 0 : match.handicap);
		if (sport == Seed.FOOTBALL) {
			double[] goals = expectedGoals(match.odds);
			List<String> spf = odds(match.odds);
			List<String> rqspf = odds(match.handicapOdds);
			List<String> bf = scoreOdds(goals, JC_SCORES);
			List<String> zjq = totalGoalOdds(goals);
			List<String> bqc = halfFullOdds(goals);
			switch (code) {
			case "Sporttrey320":
				item.put("Odds", spf);
				break;
			case "Sporttrey301":
			case "RQSPFu":
				item.put("Odds", rqspf);
				break;
			case "Sporttrey302":
				item.put("Odds", bf);
				break;
			case "Sporttrey303":
				item.put("Odds", zjq);
				break;
			case "Sporttrey304":
				item.put("Odds", bqc);
				break;
			case "RQBIFEN":
				item.put("Odds", scoreOdds(goals, BD_SCORES));
				break;
			default: // Sporttrey305, also loaded by the single-game and 2选1 screens
				putMixed(item, Arrays.asList(rqspf, spf, bf, zjq, bqc));
				break;
			}
		} else {
			// Basketball lists put the guest's outcome first: [主负, 主胜].
			List<String> sf = odds(new double[] { match.odds[1], match.odds[0] });
			List<String> rfsf = odds(new double[] { match.handicapOdds[1], match.handicapOdds[0] });
			List<String> dxf = odds(match.totalOdds);
			dxf.add(number(match.totalLine));
			List<String> sfc = marginOdds(-match.handicap);
			switch (code) {
			case "Sporttrey307":
				item.put("Odds", sf);
				break;
			case "Sporttrey306":
				item.put("Odds", rfsf);
				break;
			case "Sporttrey308":
				item.put("Odds", sfc);
				break;
			case "Sporttrey309":
				item.put("Odds", dxf);
				break;
			default: // Sporttrey310, also loaded by the single-game screen
				putMixed(item, Arrays.asList(rfsf, sf, dxf, sfc));
				break;
			}
		}
		return item;
	}

	/** OddsN and danguanoddsN (N from 1): every play of the match is on sale, also as a single game. */
	private static void putMixed(Map<String, Object> item, List<List<String>> plays) {
		for (int i = 0; i < plays.size(); i++) {
			item.put("Odds" + (i + 1), plays.get(i));
			item.put("danguanodds" + (i + 1), new ArrayList<String>(plays.get(i)));
		}
	}

	// ---- odds from the seeded win/draw/lose odds ----------------------------------------------

	private static List<String> odds(double[] values) {
		List<String> list = new ArrayList<String>();
		for (double value : values) {
			list.add(String.format(Locale.ROOT, "%.2f", value));
		}
		return list;
	}

	private static String number(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	private static String price(double probability) {
		double odds = probability <= 0 ? 999 : Math.min(999, Math.max(1.01, PAYOUT / probability));
		return String.format(Locale.ROOT, "%.2f", odds);
	}

	/**
	 * Expected goals of home and guest: 2.6 goals a match, split by the win/lose chances the seeded
	 * 胜平负 odds imply.
	 */
	static double[] expectedGoals(double[] spf) {
		double win = 1 / spf[0];
		double lose = 1 / spf[2];
		double sum = win + 1 / spf[1] + lose;
		double supremacy = 2.0 * (win - lose) / sum;
		return new double[] { Math.max(0.2, (2.6 + supremacy) / 2), Math.max(0.2, (2.6 - supremacy) / 2) };
	}

	private static double poisson(int k, double lambda) {
		double p = Math.exp(-lambda);
		for (int i = 1; i <= k; i++) {
			p *= lambda / i;
		}
		return p;
	}

	/** P(home h, guest g) with independent Poisson goals, up to 10 goals a side. */
	private static double[][] scoreTable(double[] goals) {
		double[][] table = new double[11][11];
		for (int h = 0; h <= 10; h++) {
			for (int g = 0; g <= 10; g++) {
				table[h][g] = poisson(h, goals[0]) * poisson(g, goals[1]);
			}
		}
		return table;
	}

	/** Odds of each listed score; "胜其他"/"平其他"/"负其他" take the unlisted scores of that outcome. */
	static List<String> scoreOdds(double[] goals, String[] labels) {
		double[][] table = scoreTable(goals);
		double[] other = new double[3];
		boolean[][] listed = new boolean[11][11];
		for (String label : labels) {
			if (label.contains(":")) {
				String[] hg = label.split(":");
				listed[Integer.parseInt(hg[0])][Integer.parseInt(hg[1])] = true;
			}
		}
		for (int h = 0; h <= 10; h++) {
			for (int g = 0; g <= 10; g++) {
				if (!listed[h][g]) {
					other[h > g ? 0 : h == g ? 1 : 2] += table[h][g];
				}
			}
		}
		List<String> list = new ArrayList<String>();
		for (String label : labels) {
			if (label.contains(":")) {
				String[] hg = label.split(":");
				list.add(price(table[Integer.parseInt(hg[0])][Integer.parseInt(hg[1])]));
			} else {
				list.add(price(other[label.startsWith("胜") ? 0 : label.startsWith("平") ? 1 : 2]));
			}
		}
		return list;
	}

	/** Odds of 0..6 goals in all and of 7 or more. */
	static List<String> totalGoalOdds(double[] goals) {
		double lambda = goals[0] + goals[1];
		List<String> list = new ArrayList<String>();
		double below = 0;
		for (int k = 0; k < 7; k++) {
			double p = poisson(k, lambda);
			below += p;
			list.add(price(p));
		}
		list.add(price(1 - below));
		return list;
	}

	/** Odds of the half-time/full-time outcomes 胜胜, 胜平, 胜负, 平胜 … 负负 (goals spread evenly over the halves). */
	static List<String> halfFullOdds(double[] goals) {
		double[] half = { goals[0] / 2, goals[1] / 2 };
		double[][] first = scoreTable(half);
		double[][] second = scoreTable(half);
		double[][] outcome = new double[3][3];
		for (int h1 = 0; h1 <= 10; h1++) {
			for (int g1 = 0; g1 <= 10; g1++) {
				for (int h2 = 0; h2 <= 10; h2++) {
					for (int g2 = 0; g2 <= 10; g2++) {
						int ht = Integer.compare(g1, h1) + 1;
						int ft = Integer.compare(g1 + g2, h1 + h2) + 1;
						outcome[ht][ft] += first[h1][g1] * second[h2][g2];
					}
				}
			}
		}
		List<String> list = new ArrayList<String>();
		for (int ht = 0; ht < 3; ht++) {
			for (int ft = 0; ft < 3; ft++) {
				list.add(price(outcome[ht][ft]));
			}
		}
		return list;
	}

	/**
	 * Odds of the winning margin bands 1-5, 6-10, 11-15, 16-20, 21-25 and 26+ for the guest and then
	 * for the home side, with the home margin normal around the handicap's opposite (sd 12 points).
	 */
	static List<String> marginOdds(double meanHomeMargin) {
		double[] edges = { 0.5, 5.5, 10.5, 15.5, 20.5, 25.5, Double.POSITIVE_INFINITY };
		List<String> guest = new ArrayList<String>();
		List<String> home = new ArrayList<String>();
		for (int i = 0; i < 6; i++) {
			home.add(price(normal(edges[i + 1], meanHomeMargin) - normal(edges[i], meanHomeMargin)));
			guest.add(price(normal(-edges[i], meanHomeMargin) - normal(-edges[i + 1], meanHomeMargin)));
		}
		guest.addAll(home);
		return guest;
	}

	private static double normal(double x, double mean) {
		if (Double.isInfinite(x)) {
			return x > 0 ? 1 : 0;
		}
		double z = (x - mean) / (12 * Math.sqrt(2));
		// Abramowitz-Stegun 7.1.26 for erf
		double t = 1 / (1 + 0.3275911 * Math.abs(z));
		double erf = 1 - (((((1.061405429 * t - 1.453152027) * t) + 1.421413741) * t - 0.284496736) * t + 0.254829592) * t * Math.exp(-z * z);
		return 0.5 * (1 + (z < 0 ? -erf : erf));
	}

	// ---- orders: the odds bought at, the results and the prize ---------------------------------

	/** The play codes of a mixed order's part prefixes ("SPF-" …), as the app posts them. */
	private static final String[][] MIXED_PLAYS = { { "SPF", "Sporttrey320" }, { "RQSPF", "Sporttrey301" }, { "CBF", "Sporttrey302" },
			{ "JQS", "Sporttrey303" }, { "BQ", "Sporttrey304" }, { "SF", "Sporttrey307" }, { "RFSF", "Sporttrey306" },
			{ "SFC", "Sporttrey308" }, { "DXF", "Sporttrey309" } };

	/** The passes (过关方式) the buy screens offer: "code name match-counts" (竞彩, then 北单), as ChuanGuanView lists them. */
	private static final String[] PASSES = { "10100 单关 1", "20201 2串1 2", "30301 3串1 3", "40303 3串3 2", "50304 3串4 2,3", "60401 4串1 4",
			"70404 4串4 3", "80405 4串5 3,4", "90406 4串6 2", "100411 4串11 2,3,4", "110501 5串1 5", "120505 5串5 4", "130506 5串6 4,5",
			"140510 5串10 2", "150516 5串16 3,4,5", "160520 5串20 2,3", "170526 5串26 2,3,4,5", "180601 6串1 6", "190606 6串6 5",
			"200607 6串7 5,6", "210615 6串15 2", "220620 6串20 3", "230622 6串22 4,5,6", "240635 6串35 2,3", "250642 6串42 3,4,5,6",
			"260650 6串50 2,3,4", "270657 6串57 2,3,4,5,6", "280701 7串1 7", "290707 7串7 6", "300708 7串8 6,7", "310721 7串21 5",
			"320735 7串35 4", "3307120 7串120 2,3,4,5,6,7", "340801 8串1 8", "350808 8串8 7", "360809 8串9 7,8", "370828 8串28 6",
			"380856 8串56 5", "390870 8串70 4", "4008247 8串247 2,3,4,5,6,7,8", "210100 单关 1", "220201 2串1 2", "240301 3串1 3",
			"250304 3串4 2,3", "260307 3串7 1,2,3", "270401 4串1 4", "280405 4串5 3,4", "290411 4串11 2,3,4", "300415 4串15 1,2,3,4",
			"310501 5串1 5", "320506 5串6 4,5", "330516 5串16 3,4,5", "340526 5串26 2,3,4,5", "350531 5串31 1,2,3,4,5", "360601 6串1 6",
			"370607 6串7 5,6", "380622 6串22 4,5,6", "390642 6串42 3,4,5,6", "400657 6串57 2,3,4,5,6", "410663 6串63 1,2,3,4,5,6",
			"420701 7串1 7", "430801 8串1 8", "440901 9串1 9", "451001 10串1 10", "461101 11串1 11", "471201 12串1 12", "481301 13串1 13",
			"491401 14串1 14", "501501 15串1 15" };

	/** 足彩 prizes of a bet (the stand-in's fixed amounts): 胜负彩 14 right, 13 right; 任选九场 9 right. */
	private static final double ZUCAI_FIRST = 100000;
	private static final double ZUCAI_SECOND = 5000;
	private static final double RENJIU = 3000;

	/** One part of a 竞彩/北单 order's numberselection ("dan@others", each "[PLAY-]issue/seq:picks" joined by '|'). */
	static final class Part {
		/** The play prefix of a mixed order ("SPF"), "" otherwise; the part's play code; the match id and picks. */
		final String key;
		final String code;
		final String seq;
		final String picks;
		final boolean dan;
		/** The seeded match, or null. */
		final Seed.Match match;

		Part(String key, String code, String seq, String picks, boolean dan, Seed.Match match) {
			this.key = key;
			this.code = code;
			this.seq = seq;
			this.picks = picks;
			this.dan = dan;
			this.match = match;
		}
	}

	static List<Part> parts(State state, Order order) {
		List<Part> parts = new ArrayList<Part>();
		int at = order.numberselection.indexOf('@');
		int offset = 0;
		for (String text : order.numberselection.split("[|@]")) {
			int colon = text.lastIndexOf(':');
			int dash = text.indexOf('-');
			String key = dash > 0 && dash < text.indexOf('/') ? text.substring(0, dash) : "";
			String code = order.game;
			for (String[] play : MIXED_PLAYS) {
				code = play[0].equals(key) ? play[1] : code;
			}
			String seq = text.substring(text.indexOf('/') + 1, Math.max(colon, 0));
			Seed.Match match = null;
			for (Seed.Match each : state.data.matches) {
				match = String.valueOf(each.id).equals(seq) ? each : match;
			}
			parts.add(new Part(key, code, seq, text.substring(colon + 1), offset < at, match));
			offset += text.length() + 1;
		}
		return parts;
	}

	/** A play's picks as the app posts them, in the order of its odds list (jcItem's Odds). */
	private static List<String> labels(String code) {
		switch (code) {
		case "Sporttrey320":
		case "Sporttrey301":
			return Arrays.asList("3", "1", "0");
		case "RQSPFu":
			return Arrays.asList("胜", "平", "负");
		case "Sporttrey302":
		case "RQBIFEN":
			List<String> scores = new ArrayList<String>();
			for (String score : "RQBIFEN".equals(code) ? BD_SCORES : JC_SCORES) {
				scores.add(score.replace(":", "").replace("胜其他", "90").replace("平其他", "99").replace("负其他", "09"));
			}
			return scores;
		case "Sporttrey303":
			return Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7");
		case "Sporttrey304":
			return Arrays.asList("33", "31", "30", "13", "11", "10", "03", "01", "00");
		case "Sporttrey306":
		case "Sporttrey307":
			return Arrays.asList("2", "1");
		case "Sporttrey308":
			return Arrays.asList("11", "12", "13", "14", "15", "16", "01", "02", "03", "04", "05", "06");
		default: // Sporttrey309: 大, 小
			return Arrays.asList("1", "2");
		}
	}

	/** The index in labels(code) of the outcome of the match played to the score {home, guest, home half, guest half}. */
	private static int outcome(String code, Seed.Match match, int[] score) {
		int home = score[0];
		int guest = score[1];
		switch (code) {
		case "Sporttrey320":
			return 1 - Integer.signum(home - guest);
		case "Sporttrey301":
		case "RQSPFu":
			return 1 - (int) Math.signum(home + match.handicap - guest);
		case "Sporttrey302":
		case "RQBIFEN":
			List<String> scores = Arrays.asList("RQBIFEN".equals(code) ? BD_SCORES : JC_SCORES);
			int index = scores.indexOf(home + ":" + guest);
			return index >= 0 ? index : scores.indexOf(home > guest ? "胜其他" : home == guest ? "平其他" : "负其他");
		case "Sporttrey303":
			return Math.min(7, home + guest);
		case "Sporttrey304":
			return (1 - Integer.signum(score[2] - score[3])) * 3 + 1 - Integer.signum(home - guest);
		case "Sporttrey306":
			return home + match.handicap > guest ? 1 : 0;
		case "Sporttrey307":
			return home > guest ? 1 : 0;
		case "Sporttrey308":
			return (home > guest ? 6 : 0) + Math.min(5, Math.max(0, Math.abs(home - guest) - 1) / 5);
		default:
			return home + guest > match.totalLine ? 0 : 1;
		}
	}

	/** The part's result as its picks are written ("3", "21", "胜" …) once its match is over, else null. */
	static String result(State state, Part part) {
		MatchActions.Game game = MatchActions.game(state, part.seq);
		if (part.match == null || game == null || !game.finished(state.now())) {
			return null;
		}
		return labels(part.code).get(outcome(part.code, part.match, game.score(state.now())));
	}

	/** The line a part's play is settled on: the handicap of 让球/让分, the total of 大小分, else "0". */
	static String line(Part part) {
		return Arrays.asList("Sporttrey301", "RQSPFu", "Sporttrey306").contains(part.code) ? number(part.match.handicap)
				: "Sporttrey309".equals(part.code) ? number(part.match.totalLine) : "0";
	}

	/** The names of posted pass codes as the buy screen shows them ("3串1"), a code left as it is when unknown. */
	static String passNames(String playcode) {
		List<String> names = new ArrayList<String>();
		for (String code : playcode.split(",")) {
			String name = code;
			for (String pass : PASSES) {
				name = pass.startsWith(code + " ") ? pass.split(" ")[1] : name;
			}
			names.add(name);
		}
		return String.join(",", names);
	}

	/** Why a sports order can no longer be bought: its 足彩 issue is not one on sale, or a match's sale has closed; else null. */
	static String closed(State state, Order order, long now) {
		if (order.game.startsWith("ZuCai")) {
			return zucaiIssue(state, 0).equals(order.issue) || zucaiIssue(state, 1).equals(order.issue) ? null : order.issue + "期已截止";
		}
		boolean jc = FOOTBALL_CODES.contains(order.game) || BASKETBALL_CODES.contains(order.game) || BEIDAN_CODES.contains(order.game);
		for (Part part : jc ? parts(state, order) : new ArrayList<Part>()) {
			if (part.match != null && part.match.time - SALE_CLOSE <= now) {
				return part.match.number + "已截止";
			}
		}
		return null;
	}

	/**
	 * Keeps what a sports order settles by when it is bought: the odds of each pick (Order.sp) and when
	 * its last match is over (Order.drawTime; a 足彩 order: the last fixture of its issue).
	 */
	@SuppressWarnings("unchecked")
	static void bought(State state, Order order) {
		long end = 0;
		if (order.game.startsWith("ZuCai")) {
			for (int n = 0; n < 2; n++) {
				for (Fixture fixture : zucaiIssue(state, n).equals(order.issue) ? zucaiFixtures(state, n) : new ArrayList<Fixture>()) {
					end = Math.max(end, fixture.time + new MatchActions.Game(state, fixture.id, fixture.home.league, fixture.home, fixture.guest,
							fixture.time, 0, null).length());
				}
			}
			order.drawTime = end > 0 ? end : order.drawTime;
			return;
		}
		if (order.game.startsWith("guanjun")) { // a champion order: its teams' odds, not settled here
			List<String> sp = new ArrayList<String>();
			for (Map<String, Object> pick : championPicks(order)) {
				sp.add(String.valueOf(pick.get("sp")));
			}
			order.sp = String.join(",", sp);
			return;
		}
		if (!FOOTBALL_CODES.contains(order.game) && !BASKETBALL_CODES.contains(order.game) && !BEIDAN_CODES.contains(order.game)) {
			return;
		}
		List<String> sp = new ArrayList<String>();
		for (Part part : parts(state, order)) {
			MatchActions.Game game = MatchActions.game(state, part.seq);
			if (part.match == null || game == null) {
				return; // no seeded match: never settled
			}
			end = Math.max(end, game.time + game.length());
			List<String> odds = (List<String>) jcItem(part.code, part.match, 0, part.match.league.sport).get("Odds");
			List<String> picks = new ArrayList<String>();
			for (String pick : part.picks.split(",")) {
				int index = labels(part.code).indexOf(pick);
				picks.add(index >= 0 ? odds.get(index) : "-");
			}
			sp.add(String.join(",", picks));
		}
		order.sp = String.join("|", sp);
		order.drawTime = end;
	}

	/**
	 * The prize of a sports order whose matches are over: each combination of its pass types (holding its
	 * dan matches) whose picks all came pays the product of their odds bought at x 2 元 (北单: x 1.3 元, the
	 * app's rate for its game group 2), x the multiple.
	 * A 足彩 order gets its issue's results as its winning number and the fixed prizes above.
	 */
	static double prize(State state, Order order) {
		if (order.game.startsWith("ZuCai")) {
			return zucaiPrize(state, order);
		}
		List<Part> parts = parts(state, order);
		String[] sp = order.sp.split("\\|", -1);
		List<String> matches = new ArrayList<String>();
		List<Double> hits = new ArrayList<Double>();
		int dans = 0;
		for (int i = 0; i < parts.size(); i++) {
			Part part = parts.get(i);
			if (!matches.contains(part.seq)) {
				matches.add(part.seq);
				hits.add(0.0);
			}
			int m = matches.indexOf(part.seq);
			dans |= part.dan ? 1 << m : 0;
			String result = result(state, part);
			String[] picks = part.picks.split(",");
			String[] odds = i < sp.length ? sp[i].split(",") : new String[0];
			for (int k = 0; k < picks.length && k < odds.length; k++) {
				if (picks[k].equals(result) && !"-".equals(odds[k])) {
					hits.set(m, hits.get(m) + Double.parseDouble(odds[k]));
				}
			}
		}
		List<Integer> sizes = new ArrayList<Integer>();
		for (String code : order.playcode.split(",")) {
			for (String pass : PASSES) {
				for (String size : pass.startsWith(code + " ") ? pass.split(" ")[2].split(",") : new String[0]) {
					sizes.add(Integer.parseInt(size));
				}
			}
		}
		double total = 0;
		for (int mask = 1; mask < 1 << matches.size(); mask++) {
			if (!sizes.contains(Integer.bitCount(mask)) || (mask & dans) != dans) {
				continue;
			}
			double product = BEIDAN_CODES.contains(order.game) ? 1.3 : 2;
			for (int m = 0; m < matches.size(); m++) {
				product *= (mask >> m & 1) == 1 ? hits.get(m) : 1;
			}
			total += Math.round(product * 100) / 100.0;
		}
		return Math.round(total * order.multiples * 100) / 100.0;
	}

	/** 胜负彩: 14 right the first prize, 13 the second; 任选九场: 9 right (dan fixtures among them), each bet. */
	private static double zucaiPrize(State state, Order order) {
		for (Map<String, Object> result : zucaiResults(state, order.game, order.gameName, 0, 8)) {
			order.winningNumber = order.issue.equals(result.get("issue")) ? (String) result.get("code") : order.winningNumber;
		}
		if (order.winningNumber.isEmpty()) {
			return 0;
		}
		String[] outcomes = order.winningNumber.split(",");
		String[] halves = order.numberselection.split("@");
		String[] normal = halves[halves.length - 1].split(",");
		String[] dan = halves.length > 1 ? halves[0].split(",") : new String[0];
		long all = 1;
		long oneWrong = 0;
		int right = 0;
		int dansRight = 0;
		int dansPicked = 0;
		for (int i = 0; i < outcomes.length && i < normal.length; i++) {
			boolean isDan = i < dan.length && !"_".equals(dan[i]);
			String picks = isDan ? dan[i] : normal[i];
			boolean hit = Arrays.asList(picks.split(" ")).contains(outcomes[i]);
			int wrong = "_".equals(picks) ? 0 : picks.split(" ").length - (hit ? 1 : 0);
			oneWrong = oneWrong * (hit ? 1 : 0) + all * wrong;
			all *= hit ? 1 : 0;
			dansPicked += isDan ? 1 : 0;
			dansRight += isDan && hit ? 1 : 0;
			right += !isDan && hit ? 1 : 0;
		}
		if ("ZuCai14".equals(order.game)) {
			return (all * ZUCAI_FIRST + oneWrong * ZUCAI_SECOND) * order.multiples;
		}
		long bets = dansRight < dansPicked ? 0 : 1;
		for (int k = 0; k < 9 - dansPicked; k++) {
			bets = bets * (right - k) / (k + 1); // C(right, 9 - dans)
		}
		return Math.max(0, bets) * RENJIU * order.multiples;
	}

	// ---- ScheduleList -------------------------------------------------------------------------

	/**
	 * ScheduleList.action (data host) {scheduleIds = "1,2,…"}: model = {list: [BifenzhiboMatchStatusModel]},
	 * read by the buy screens (scheduleId, homeorder, guestorder: league positions) and by the live-score
	 * screen. A seeded match or league game gives the live status MatchActions keeps; a zucai fixture the same
	 * shape before kick-off (status 未开场, matchTime "/Date(ms)/").
	 */
	static Reply scheduleList(Request request) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String id : request.param("scheduleIds").split(",")) {
			if (id.trim().isEmpty()) {
				continue;
			}
			MatchActions.Game game = MatchActions.game(request.state, id);
			if (game != null) {
				list.add(MatchActions.statusOf(request.state, game));
				continue;
			}
			Fixture fixture = fixture(request.state, id.trim());
			if (fixture == null) {
				continue;
			}
			Map<String, Object> status = new LinkedHashMap<String, Object>();
			status.put("scheduleId", fixture.id);
			status.put("status", "未开场");
			status.put("matchTime", "/Date(" + fixture.time + ")/");
			status.put("time", "");
			status.put("homeName", fixture.home.name);
			status.put("guestName", fixture.guest.name);
			status.put("homename", fixture.home.name);
			status.put("guestname", fixture.guest.name);
			status.put("homeorder", String.valueOf(MatchActions.position(request.state, fixture.home)));
			status.put("guestorder", String.valueOf(MatchActions.position(request.state, fixture.guest)));
			status.put("homeScore", 0);
			status.put("guestScore", 0);
			status.put("homeHalfScore", 0);
			status.put("guestHalfScore", 0);
			list.add(status);
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("list", list);
		return Reply.ok(model);
	}

	/** Mean win chance the seeded odds give the team (1 / win odds), 1/3 when it has no match. */
	static double strength(State state, Seed.Team team) {
		double sum = 0;
		int count = 0;
		for (Seed.Match match : state.data.matches) {
			if (match.home == team) {
				sum += 1 / match.odds[0];
				count++;
			} else if (match.guest == team) {
				sum += 1 / match.odds[match.odds.length - 1];
				count++;
			}
		}
		return count == 0 ? 1.0 / 3 : sum / count;
	}

	/** A match the app may list: a seeded one or a zucai fixture of the current or next issue. */
	static final class Fixture {
		final long id;
		final Seed.Team home;
		final Seed.Team guest;
		final long time;

		Fixture(long id, Seed.Team home, Seed.Team guest, long time) {
			this.id = id;
			this.home = home;
			this.guest = guest;
			this.time = time;
		}
	}

	private static Fixture fixture(State state, String id) {
		for (Seed.Match match : state.data.matches) {
			if (String.valueOf(match.id).equals(id)) {
				return new Fixture(match.id, match.home, match.guest, match.time);
			}
		}
		for (int issue = 0; issue < 2; issue++) {
			for (Fixture fixture : zucaiFixtures(state, issue)) {
				if (String.valueOf(fixture.id).equals(id)) {
					return fixture;
				}
			}
		}
		return null;
	}

	// ---- zucai 14场 / 任九 --------------------------------------------------------------------

	/** Close of zucai issue n (0 = current): the n-th Saturday 18:00 Beijing time from now on (a Saturday's own until its 18:00). */
	private static long zucaiClose(State state, int n) {
		LocalDate today = Instant.ofEpochMilli(state.now() + 6 * 3600 * 1000L).atZone(Games.ZONE).toLocalDate();
		LocalDate saturday = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY)).plusWeeks(n);
		return ZonedDateTime.of(saturday, LocalTime.of(18, 0), Games.ZONE).toInstant().toEpochMilli();
	}

	/** Issue number of zucai issue n: two-digit year and the issue's week of the year, e.g. "14051". */
	private static String zucaiIssue(State state, int n) {
		LocalDate saturday = Instant.ofEpochMilli(zucaiClose(state, n)).atZone(Games.ZONE).toLocalDate();
		return String.format(Locale.ROOT, "%02d%03d", saturday.getYear() % 100,
				saturday.get(java.time.temporal.WeekFields.ISO.weekOfWeekBasedYear()));
	}

	/**
	 * The fourteen fixtures of zucai issue n (n < 0: a past one): the pairings of the seeded football teams (home first),
	 * rotated by the issue's week (its Saturday, not today) so each issue has its own set, kicking off after the close.
	 */
	static List<Fixture> zucaiFixtures(State state, int n) {
		long close = zucaiClose(state, n);
		long week = Instant.ofEpochMilli(close).atZone(Games.ZONE).toLocalDate().toEpochDay() / 7;
		List<Seed.Team> teams = new ArrayList<Seed.Team>();
		for (Seed.Team team : state.data.teams) {
			if (team.league.sport == Seed.FOOTBALL) {
				teams.add(team);
			}
		}
		List<Seed.Team[]> pairs = new ArrayList<Seed.Team[]>();
		for (int i = 0; i < teams.size(); i++) {
			for (int j = i + 1; j < teams.size(); j++) {
				pairs.add(week % 2 == 0 ? new Seed.Team[] { teams.get(i), teams.get(j) } : new Seed.Team[] { teams.get(j), teams.get(i) });
			}
		}
		List<Fixture> fixtures = new ArrayList<Fixture>();
		for (int k = 0; k < Math.min(ZUCAI_MATCHES, pairs.size()); k++) {
			Seed.Team[] pair = pairs.get((int) ((k + week) % pairs.size()));
			long id = ZUCAI_ID_BASE + week * 100 + k + 1;
			fixtures.add(new Fixture(id, pair[0], pair[1], close + 2 * 3600 * 1000L + k * 15 * 60 * 1000L));
		}
		return fixtures;
	}

	/**
	 * getgame.action {type = ZuCai14 | ZuCai9, secondtype = an issue (optional)}: model = {entity:
	 * {name, issue, status, end "yyyy/MM/dd HH:mm:ss"}, entityList: [{issue}] (current and next),
	 * dataList: [ZuCaiMatchDataModel {ScheduleId, LeagueName, HomeTeamName, GuestTeamName, MatchTime
	 * "MM-dd HH:mm", odds "胜,平,负"}]}. Odds come from the teams' strengths with a home edge.
	 */
	static Reply zucaiGame(Request request, String code) {
		State state = request.state;
		int n = 0;
		if (!request.param("secondtype").isEmpty()) {
			n = -1;
			for (int i = 0; i < 2; i++) {
				if (zucaiIssue(state, i).equals(request.param("secondtype"))) {
					n = i;
				}
			}
			if (n < 0) {
				return Reply.fail(Reply.FAILED, request.param("secondtype") + "期不在销售中");
			}
		}
		List<Map<String, Object>> issues = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < 2; i++) {
			Map<String, Object> issue = new LinkedHashMap<String, Object>();
			issue.put("issue", zucaiIssue(state, i));
			issues.add(issue);
		}
		Map<String, Object> entity = new LinkedHashMap<String, Object>();
		entity.put("name", code);
		entity.put("issue", zucaiIssue(state, n));
		entity.put("status", 0);
		entity.put("end", ISSUE_TIME.format(Instant.ofEpochMilli(zucaiClose(state, n))));
		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		for (Fixture fixture : zucaiFixtures(state, n)) {
			Map<String, Object> match = new LinkedHashMap<String, Object>();
			match.put("ScheduleId", fixture.id);
			match.put("LeagueName", fixture.home.league.name);
			match.put("HomeTeamName", fixture.home.name);
			match.put("GuestTeamName", fixture.guest.name);
			match.put("MatchTime", MATCH_TIME.format(Instant.ofEpochMilli(fixture.time)));
			match.put("odds", String.join(",", odds(fixtureOdds(state, fixture))));
			dataList.add(match);
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("entity", entity);
		model.put("entityList", issues);
		model.put("dataList", dataList);
		return Reply.ok(model);
	}

	/**
	 * The results of the past zucai issues, newest first, skipping the first skip of them: LotteryOpenModel
	 * {n, cn, issue, code = the fourteen full-time outcomes "3,1,0,…" (3 home win, 1 draw, 0 guest win),
	 * date (the day the last fixture ended)} plus takingOn [{Seq, HomeTeamName, GuestTeamName, Score}] (the
	 * draw detail's match list). An issue is drawn once all its fixtures have ended; each
	 * fixture is played as MatchActions plays a game, its course fixed by its id.
	 */
	static List<Map<String, Object>> zucaiResults(State state, String code, String name, int skip, int count) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		long now = state.now();
		for (int n = -1; list.size() < skip + count; n--) {
			List<String> outcomes = new ArrayList<String>();
			List<Map<String, Object>> matches = new ArrayList<Map<String, Object>>();
			long end = 0;
			for (Fixture fixture : zucaiFixtures(state, n)) {
				MatchActions.Game game = new MatchActions.Game(state, fixture.id, fixture.home.league, fixture.home, fixture.guest,
						fixture.time, 0, null);
				int[] score = game.score(now);
				outcomes.add(score[0] > score[1] ? "3" : score[0] == score[1] ? "1" : "0");
				end = game.finished(now) ? Math.max(end, game.time + game.length()) : Long.MAX_VALUE;
				Map<String, Object> match = new LinkedHashMap<String, Object>();
				match.put("Seq", String.valueOf(matches.size() + 1));
				match.put("HomeTeamName", fixture.home.name);
				match.put("GuestTeamName", fixture.guest.name);
				match.put("Score", score[0] + ":" + score[1]);
				matches.add(match);
			}
			if (end > now) {
				continue; // the last issue while its fixtures are still played
			}
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("n", code);
			result.put("cn", name);
			result.put("issue", zucaiIssue(state, n));
			result.put("code", String.join(",", outcomes));
			result.put("date", State.localDate(end));
			result.put("takingOn", matches);
			list.add(result);
		}
		return list.subList(skip, list.size());
	}

	/**
	 * The fourteen matches of the zucai issue of that number as an order's detail lists them (takingonList:
	 * BetDataForJcContentModel {Seq, MatchTime, HomeTeamName, GuestTeamName, Score once played}), none for another issue.
	 */
	static List<Map<String, Object>> zucaiMatches(State state, String issue) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (int n = 1; n >= -HallActions.HISTORY_LIMIT && rows.isEmpty(); n--) {
			for (Fixture fixture : zucaiIssue(state, n).equals(issue) ? zucaiFixtures(state, n) : new ArrayList<Fixture>()) {
				MatchActions.Game game = new MatchActions.Game(state, fixture.id, fixture.home.league, fixture.home, fixture.guest,
						fixture.time, 0, null);
				int[] score = game.score(state.now());
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("Seq", String.valueOf(rows.size() + 1));
				row.put("MatchTime", State.localTime(fixture.time));
				row.put("HomeTeamName", fixture.home.name);
				row.put("GuestTeamName", fixture.guest.name);
				row.put("Score", game.finished(state.now()) ? score[0] + ":" + score[1] : "");
				rows.add(row);
			}
		}
		return rows;
	}

	/** 胜/平/负 odds of a fixture: a draw chance of 0.27, the rest split by strength (home x1.15). */
	static double[] fixtureOdds(State state, Fixture fixture) {
		double home = strength(state, fixture.home) * 1.15;
		double guest = strength(state, fixture.guest);
		double draw = 0.27;
		double win = (1 - draw) * home / (home + guest);
		double lose = (1 - draw) * guest / (home + guest);
		return new double[] { PAYOUT / win, PAYOUT / draw, PAYOUT / lose };
	}

	// ---- world-cup champion -------------------------------------------------------------------

	/**
	 * getgame.action {type = guanjun2 (冠军) | guanjun3 (冠亚军)}: model = {entity: {name, issue (the
	 * year), status, end "yyyy/MM/dd HH:mm:ss" (sale closes 60 days on)}, data: [BetChampionModel
	 * {seq, name, sp, isSelected}]}. A finalist pair's odds follow from the two champion odds.
	 */
	static Reply championGame(Request request, String code) {
		long now = request.state.now();
		LocalDate today = Instant.ofEpochMilli(now).atZone(Games.ZONE).toLocalDate();
		long close = ZonedDateTime.of(today.plusDays(60), LocalTime.of(23, 59, 59), Games.ZONE).toInstant().toEpochMilli();
		List<Map<String, Object>> data = champions(code);
		Map<String, Object> entity = new LinkedHashMap<String, Object>();
		entity.put("name", "guanjun2".equals(code) ? "世界杯冠军" : "世界杯冠亚军");
		entity.put("issue", String.valueOf(today.getYear()));
		entity.put("status", 0);
		entity.put("end", ISSUE_TIME.format(Instant.ofEpochMilli(close)));
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("entity", entity);
		model.put("data", data);
		return Reply.ok(model);
	}

	/** The teams (guanjun2) or finalist pairs (guanjun3) on sale: BetChampionModel {seq, name, sp}. */
	static List<Map<String, Object>> champions(String code) {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		if ("guanjun2".equals(code)) {
			for (int i = 0; i < CUP_TEAMS.length; i++) {
				data.add(champion(i + 1, CUP_TEAMS[i], CUP_ODDS[i]));
			}
		} else {
			int seq = 1;
			for (int i = 0; i < FINALISTS; i++) {
				for (int j = i + 1; j < FINALISTS; j++) {
					// Either team may win the final: P(pair) ~ 2 x P(i) x P(j) x 2 (each reaches it from its half).
					double p = 4 * (1 / CUP_ODDS[i]) * (1 / CUP_ODDS[j]);
					data.add(champion(seq++, CUP_TEAMS[i] + "—" + CUP_TEAMS[j], Math.round(PAYOUT / p * 100) / 100.0));
				}
			}
		}
		return data;
	}

	/** A champion order's picks (its numberselection: the seqs bought, "1,3") as champions(code) lists them. */
	static List<Map<String, Object>> championPicks(Order order) {
		List<Map<String, Object>> picks = new ArrayList<Map<String, Object>>();
		for (String seq : order.numberselection.split(",")) {
			for (Map<String, Object> item : champions(order.game)) {
				if (seq.equals(String.valueOf(item.get("seq")))) {
					picks.add(item);
				}
			}
		}
		return picks;
	}

	private static Map<String, Object> champion(int seq, String name, double sp) {
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("seq", seq);
		model.put("name", name);
		model.put("sp", sp);
		model.put("isSelected", false);
		return model;
	}
}
