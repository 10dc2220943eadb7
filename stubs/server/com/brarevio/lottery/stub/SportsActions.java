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
 * matches. Orders of all these plays go through bet.action (BuyActions), as the app posts them there.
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

	/** Zucai fixtures on sale get schedule ids from here on, so they never meet a seeded match's id (past ones go below). */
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
		item.put("Concede", match.handicap);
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

	/** Close of zucai issue n (0 = current): the n-th Saturday from today at 18:00 Beijing time. */
	private static long zucaiClose(State state, int n) {
		LocalDate today = Instant.ofEpochMilli(state.now()).atZone(Games.ZONE).toLocalDate();
		LocalDate saturday = today.with(TemporalAdjusters.next(DayOfWeek.SATURDAY)).plusWeeks(n);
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
	 * rotated by the issue so each issue has its own set, kicking off after the close.
	 */
	static List<Fixture> zucaiFixtures(State state, int n) {
		List<Seed.Team> teams = new ArrayList<Seed.Team>();
		for (Seed.Team team : state.data.teams) {
			if (team.league.sport == Seed.FOOTBALL) {
				teams.add(team);
			}
		}
		List<Seed.Team[]> pairs = new ArrayList<Seed.Team[]>();
		for (int i = 0; i < teams.size(); i++) {
			for (int j = i + 1; j < teams.size(); j++) {
				pairs.add(n % 2 == 0 ? new Seed.Team[] { teams.get(i), teams.get(j) } : new Seed.Team[] { teams.get(j), teams.get(i) });
			}
		}
		long close = zucaiClose(state, n);
		List<Fixture> fixtures = new ArrayList<Fixture>();
		for (int k = 0; k < Math.min(ZUCAI_MATCHES, pairs.size()); k++) {
			Seed.Team[] pair = pairs.get(Math.floorMod(k + n, pairs.size()));
			long id = ZUCAI_ID_BASE + n * 100 + k + 1;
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

	private static Map<String, Object> champion(int seq, String name, double sp) {
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("seq", seq);
		model.put("name", name);
		model.put("sp", sp);
		model.put("isSelected", false);
		return model;
	}
}
