/*
 * Answers the analysis, live-score, follow and league actions that register() binds on the server
 * by action name (and host), building every reply map from Game objects rather than stored data.
 * The games list is built once per State in games() and kept in a weak, synchronized map, and
 * follows are kept the same way, per account id. A game's score, status and events are filtered
 * from its fixed course by the State clock each time they are read, so repeated requests agree
 * until that clock moves.
 */
package com.brarevio.lottery.stub;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Part P5 of the lottery server stand-in (see LotteryServer): match analysis, live scores and league
 * data (the data host's actions, plus the live-score list and match follows on the api host).
 *
 * All of it is computed from the seeded leagues, teams and matches. Besides the seeded (upcoming)
 * matches, every league has a past "pool": a double round robin of its teams, one round a week before
 * its first seeded match, with ids from 50000. A game's course (goals, cards, quarters, baskets,
 * player lines) comes from a Random seeded with its id, its strength from the seeded odds
 * (SportsActions.strength), so the head-to-head records, form, standings, top scorers, player
 * rankings and live scores all agree with each other; a game is live or finished by the server clock.
 * Odds are quoted by three companies (ids 1, 4, 8, the ids the analysis filter sends); a quote's Flag
 * is kind * 10 + company number (kind 1 win/draw/lose, 2 handicap, 3 total points) and its OddsId is
 * game id * 100 + Flag, which the odds-movement and same-odds actions decode.
 */
final class MatchActions {
	private MatchActions() {
	}

	/** The league ids the app uses for the seeded leagues (its data library: 英超 36, 西甲 31, NBA 1). */
	private static final Map<String, Integer> APP_SCLASS = new HashMap<String, Integer>();
	static {
		APP_SCLASS.put("英超", 36);
		APP_SCLASS.put("西甲", 31);
		APP_SCLASS.put("NBA", 1);
	}
	/** Basketball conference (1 东部, 2 西部) and division (1 大西洋 … 6 西南) of the seeded teams. */
	private static final Map<String, int[]> NBA_PLACE = new HashMap<String, int[]>();
	static {
		NBA_PLACE.put("湖人", new int[] { 2, 4 });
		NBA_PLACE.put("勇士", new int[] { 2, 4 });
		NBA_PLACE.put("凯尔特人", new int[] { 1, 1 });
		NBA_PLACE.put("热火", new int[] { 1, 3 });
	}
	private static final int[] COMPANY_IDS = { 1, 4, 8 };
	private static final String[] COMPANY_NAMES = { "澳门", "立博", "Bet365" };
	private static final String[] COMPANY_COUNTRIES = { "中国", "英国", "英国" };
	static final int KIND_STANDARD = 1;
	static final int KIND_HANDICAP = 2;
	static final int KIND_TOTAL = 3;
	private static final String[] RANKING_TYPES = { "得分", "助攻", "篮板", "抢断", "盖帽" };

	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY_MS = 24 * HOUR;
	private static final long POOL_ID_BASE = 50000;
	/** A football game: 45 min, 15 min break, 45 min (+5 added). */
	private static final long FOOTBALL_LENGTH = 110 * MINUTE;
	/** A basketball game: each 12-minute quarter takes 30 minutes of clock. */
	private static final long QUARTER_LENGTH = 30 * MINUTE;
	private static final double PAYOUT = 0.88;

	private static final DateTimeFormatter FULL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(Games.ZONE);
	private static final DateTimeFormatter SHORT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(Games.ZONE);
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(Games.ZONE);

	static void register(LotteryServer server) {
		server.on("SportteryMatchPoint", MatchActions::matchPoint);
		server.on("MemberAttention", MatchActions::memberAttention);
		server.on("AddSportteryMatchAttention", MatchActions::toggleAttention);
		server.on("SportteryDetail", MatchActions::sportteryDetail);
		server.on("data", "SprotteryTakingonData", MatchActions::briefing);
		server.on("data", "LanQiuSprotteryTakingonData", MatchActions::briefing);
		server.on("data", "ZuQiuConfirntation", MatchActions::confrontation);
		server.on("data", "ZuQiuHistory", MatchActions::history);
		server.on("data", "Standard", MatchActions::standard);
		server.on("data", "LanQiuStandard", MatchActions::standard);
		server.on("data", "Letgoal", request -> letgoal(request, KIND_HANDICAP));
		server.on("data", "LanQiuLetgoal", request -> letgoal(request, KIND_HANDICAP));
		server.on("data", "LanQiuTotalScore", request -> letgoal(request, KIND_TOTAL));
		server.on("data", "ZuQiuOddsChange", MatchActions::oddsChange);
		server.on("data", "LanQiuOddsChange", MatchActions::oddsChange);
		server.on("data", "ZuQiuSameHistroyOdds", MatchActions::sameOdds);
		server.on("data", "LanQiuSameHistroyOdds", MatchActions::sameOdds);
		server.on("data", "SprotterySameOdds", MatchActions::sameOddsJc);
		server.on("data", "SclassTeamRakingTable", MatchActions::rankingTable);
		server.on("data", "ScheduleDetail", MatchActions::events);
		server.on("data", "SclassScheduleList", MatchActions::leagueSchedule);
		server.on("data", "Archer", MatchActions::archers);
		server.on("data", "LanQiuTeamOrderList", MatchActions::teamOrder);
		server.on("data", "LanQiuTechnic", MatchActions::technic);
		server.on("data", "LanQiuScheduleDetail", MatchActions::playByPlay);
		server.on("data", "ScheduleListLanQiu", MatchActions::scheduleList);
		server.on("data", "LanQiuTakingon", MatchActions::takingon);
		server.on("data", "LanQiuPlayerRaking", MatchActions::playerRanking);
	}

	// ---- games ---------------------------------------------------------------------------------

	/** One football event (Kind 1 goal, 7 penalty goal, 3 yellow, 2 red, 11 substitution). */
	static final class Event {
		final int minute;
		final boolean home;
		final int kind;
		final String player;

		Event(int minute, boolean home, int kind, String player) {
			this.minute = minute;
			this.home = home;
			this.kind = kind;
			this.player = player;
		}

		boolean goal() {
			return kind == 1 || kind == 7;
		}
	}

	/** One basketball scoring play: period 1-4 (5+ overtime), second of the period, points, scorer. */
	static final class Basket {
		final int period;
		final int second;
		final boolean home;
		final int points;
		final int player;

		Basket(int period, int second, boolean home, int points, int player) {
			this.period = period;
			this.second = second;
			this.home = home;
			this.points = points;
			this.player = player;
		}
	}

	/** A seeded match or a pool game, with its whole course fixed from its id. */
	static final class Game {
		final long id;
		final Seed.League league;
		final Seed.Team home;
		final Seed.Team guest;
		final long time;
		final int round;
		final Seed.Match match;
		final boolean basketball;
		double[] odds;
		double handicap;
		double[] handicapOdds;
		double totalLine;
		double[] totalOdds;
		final List<Event> events = new ArrayList<Event>();
		final List<Basket> baskets = new ArrayList<Basket>();
		int periods = 4;
		/** Basketball: per player (0-4 home, 5-9 guest) assists, rebounds, steals, blocks, fouls, turnovers. */
		final int[][] playerStats = new int[10][6];

		Game(State state, long id, Seed.League league, Seed.Team home, Seed.Team guest, long time, int round, Seed.Match match) {
			this.id = id;
			this.league = league;
			this.home = home;
			this.guest = guest;
			this.time = time;
			this.round = round;
			this.match = match;
			this.basketball = league.sport == Seed.BASKETBALL;
			double hs = SportsActions.strength(state, home) * 1.15;
			double gs = SportsActions.strength(state, guest);
			if (match != null) {
				odds = match.odds;
				handicap = match.handicap;
				handicapOdds = match.handicapOdds;
				totalLine = match.totalLine;
				totalOdds = match.totalOdds;
			} else if (basketball) {
				double p = hs / (hs + gs);
				odds = new double[] { round2(PAYOUT / p), round2(PAYOUT / (1 - p)) };
				handicap = -Math.round((p - 0.5) * 30) + 0.5;
				handicapOdds = new double[] { 1.85, 1.85 };
				totalLine = 200.5 + Math.round((hs + gs) * 20);
				totalOdds = new double[] { 1.85, 1.85 };
			} else {
				double draw = 0.27;
				double win = (1 - draw) * hs / (hs + gs);
				double lose = (1 - draw) * gs / (hs + gs);
				odds = new double[] { round2(PAYOUT / win), round2(PAYOUT / draw), round2(PAYOUT / lose) };
				handicap = win - lose > 0.15 ? -1 : lose - win > 0.15 ? 1 : 0;
				double cover = Math.max(0.1, Math.min(0.8, win + handicap * 0.25));
				handicapOdds = new double[] { round2(PAYOUT / cover), round2(PAYOUT / 0.25), round2(PAYOUT / Math.max(0.1, 0.75 - cover)) };
			}
			Random random = new Random(id * 1000003L + league.id);
			if (basketball) {
				playBasketball(random, hs, gs);
			} else {
				playFootball(random, hs, gs);
			}
		}

		private void playFootball(Random random, double hs, double gs) {
			int homeGoals = poisson(random, 0.5 + 2.2 * hs / (hs + gs));
			int guestGoals = poisson(random, 0.3 + 2.2 * gs / (hs + gs));
			int[] scorers = { 9, 10, 11, 7, 8, 9, 10, 9 };
			for (int i = 0; i < homeGoals + guestGoals; i++) {
				boolean side = i < homeGoals;
				int kind = random.nextDouble() < 0.12 ? 7 : 1;
				events.add(new Event(1 + random.nextInt(90), side, kind, player(side, scorers[random.nextInt(scorers.length)])));
			}
			for (int side = 0; side < 2; side++) {
				int yellows = random.nextInt(3);
				for (int i = 0; i < yellows; i++) {
					events.add(new Event(10 + random.nextInt(80), side == 0, 3, player(side == 0, 2 + random.nextInt(10))));
				}
				if (random.nextDouble() < 0.08) {
					events.add(new Event(30 + random.nextInt(60), side == 0, 2, player(side == 0, 2 + random.nextInt(10))));
				}
				events.add(new Event(60 + random.nextInt(5), side == 0, 11, player(side == 0, 12 + random.nextInt(6))));
				events.add(new Event(72 + random.nextInt(10), side == 0, 11, player(side == 0, 12 + random.nextInt(6))));
			}
			events.sort((a, b) -> Integer.compare(a.minute, b.minute));
		}

		private void playBasketball(Random random, double hs, double gs) {
			int[] weights = { 28, 22, 20, 16, 14 };
			int homeTotal = 0;
			int guestTotal = 0;
			for (int period = 1; period <= 9; period++) {
				if (period > 4 && homeTotal != guestTotal) {
					break;
				}
				int length = period <= 4 ? 720 : 300;
				int homePoints = period <= 4 ? 20 + random.nextInt(12) + (int) Math.round(hs * 8) : 6 + random.nextInt(8);
				int guestPoints = period <= 4 ? 20 + random.nextInt(12) + (int) Math.round(gs * 8) : 6 + random.nextInt(8);
				if (period == 9 && homePoints + homeTotal == guestPoints + guestTotal) {
					homePoints++;
				}
				List<Basket> quarter = new ArrayList<Basket>();
				for (int side = 0; side < 2; side++) {
					int left = side == 0 ? homePoints : guestPoints;
					while (left > 0) {
						int points = left >= 3 && random.nextDouble() < 0.3 ? 3 : left >= 2 && random.nextDouble() < 0.85 ? 2 : 1;
						left -= points;
						quarter.add(new Basket(period, random.nextInt(length), side == 0, points, pick(random, weights)));
					}
				}
				quarter.sort((a, b) -> Integer.compare(a.second, b.second));
				baskets.addAll(quarter);
				homeTotal += homePoints;
				guestTotal += guestPoints;
				periods = period;
			}
			for (int p = 0; p < 10; p++) {
				int share = weights[p % 5];
				playerStats[p][0] = random.nextInt(1 + share / 3);
				playerStats[p][1] = 1 + random.nextInt(2 + share / 2);
				playerStats[p][2] = random.nextInt(3);
				playerStats[p][3] = random.nextInt(3);
				playerStats[p][4] = 1 + random.nextInt(5);
				playerStats[p][5] = random.nextInt(4);
			}
		}

		String player(boolean side, int number) {
			return (side ? home : guest).name + number + "号";
		}

		String basketballPlayer(int index) {
			return (index < 5 ? home : guest).name + (index % 5 + 1) + "号";
		}

		long length() {
			return basketball ? periods * QUARTER_LENGTH : FOOTBALL_LENGTH;
		}

		boolean started(long now) {
			return now >= time;
		}

		boolean finished(long now) {
			return now >= time + length();
		}

		/** Football: the match minute now (1-90), 0 before kick-off, -1 at half time, 91 when over. */
		int minute(long now) {
			if (!started(now)) {
				return 0;
			}
			if (finished(now)) {
				return 91;
			}
			long elapsed = (now - time) / MINUTE;
			if (elapsed < 45) {
				return (int) elapsed + 1;
			}
			if (elapsed < 60) {
				return -1;
			}
			return (int) Math.min(90, elapsed - 14);
		}

		/** The football events that have happened by now. */
		List<Event> eventsBy(long now) {
			int minute = minute(now);
			int upTo = minute == -1 ? 45 : minute;
			List<Event> list = new ArrayList<Event>();
			for (Event event : events) {
				if (event.minute <= upTo) {
					list.add(event);
				}
			}
			return list;
		}

		/** Basketball: the game clock now as period * 1000 + elapsed second of the period; 0 before. */
		int clock(long now) {
			if (!started(now)) {
				return 0;
			}
			if (finished(now)) {
				return periods * 1000 + 999;
			}
			long elapsed = now - time;
			int period = (int) (elapsed / QUARTER_LENGTH) + 1;
			int length = period <= 4 ? 720 : 300;
			int second = (int) ((elapsed % QUARTER_LENGTH) * length / QUARTER_LENGTH);
			return period * 1000 + second;
		}

		List<Basket> basketsBy(long now) {
			int clock = clock(now);
			List<Basket> list = new ArrayList<Basket>();
			for (Basket basket : baskets) {
				if (basket.period * 1000 + basket.second <= clock) {
					list.add(basket);
				}
			}
			return list;
		}

		/** The score now: {home, guest, home half, guest half, home red, guest red, home yellow, guest yellow}. */
		int[] score(long now) {
			int[] score = new int[8];
			if (basketball) {
				for (Basket basket : basketsBy(now)) {
					score[basket.home ? 0 : 1] += basket.points;
					if (basket.period <= 2) {
						score[basket.home ? 2 : 3] += basket.points;
					}
				}
				return score;
			}
			for (Event event : eventsBy(now)) {
				if (event.goal()) {
					score[event.home ? 0 : 1]++;
					if (event.minute <= 45) {
						score[event.home ? 2 : 3]++;
					}
				} else if (event.kind == 2) {
					score[event.home ? 4 : 5]++;
				} else if (event.kind == 3) {
					score[event.home ? 6 : 7]++;
				}
			}
			return score;
		}

		/** Points per period for one side, up to now (index 0 = period 1). */
		int[] periodPoints(long now, boolean side) {
			int[] points = new int[9];
			for (Basket basket : basketsBy(now)) {
				if (basket.home == side) {
					points[basket.period - 1] += basket.points;
				}
			}
			return points;
		}

		/** The status the live-score list reads: 未开场, 已结束, football "35上" / "78下" / 中场, basketball the period (50 = half time). */
		String status(long now) {
			if (!started(now)) {
				return "未开场";
			}
			if (finished(now)) {
				return "已结束";
			}
			if (basketball) {
				int period = clock(now) / 1000;
				return String.valueOf(period);
			}
			int minute = minute(now);
			if (minute == -1) {
				return "中场";
			}
			return String.format("%02d", minute) + (minute <= 45 ? "上" : "下");
		}

		/** The analysis header's status word. */
		String briefStatus(long now) {
			return !started(now) ? "未开场" : finished(now) ? "已结束" : "进行中";
		}
	}

	private static final Map<State, List<Game>> GAMES = Collections.synchronizedMap(new WeakHashMap<State, List<Game>>());
	/** Followed matches per State, by account id. */
	private static final Map<State, Map<String, Set<Long>>> FOLLOWS = Collections.synchronizedMap(new WeakHashMap<State, Map<String, Set<Long>>>());

	/** Every game: the past pool of each league (oldest first), then the seeded matches. */
	static List<Game> games(State state) {
		synchronized (GAMES) {
			List<Game> games = GAMES.get(state);
			if (games == null) {
				games = new ArrayList<Game>();
				for (Seed.League league : state.data.leagues) {
					List<Seed.Team> teams = new ArrayList<Seed.Team>();
					for (Seed.Team team : state.data.teams) {
						if (team.league == league) {
							teams.add(team);
						}
					}
					long first = Long.MAX_VALUE;
					for (Seed.Match match : state.data.matches) {
						if (match.league == league) {
							first = Math.min(first, match.time);
						}
					}
					if (first == Long.MAX_VALUE) {
						first = state.now() + DAY_MS;
					}
					List<Seed.Team[]> pairs = roundRobin(teams);
					int perRound = Math.max(1, teams.size() / 2);
					int rounds = pairs.size() / perRound;
					for (int r = 0; r < rounds; r++) {
						long day = first - (rounds - r) * 7 * DAY_MS;
						for (int i = 0; i < perRound; i++) {
							Seed.Team[] pair = pairs.get(r * perRound + i);
							long id = POOL_ID_BASE + league.id * 1000 + r * 10 + i;
							games.add(new Game(state, id, league, pair[0], pair[1], day + i * 2 * HOUR, r + 1, null));
						}
					}
					int round = rounds;
					long lastDay = -1;
					for (Seed.Match match : state.data.matches) {
						if (match.league == league) {
							long day = match.time / DAY_MS;
							if (day != lastDay) {
								round++;
								lastDay = day;
							}
							games.add(new Game(state, match.id, league, match.home, match.guest, match.time, round, match));
						}
					}
				}
				GAMES.put(state, games);
			}
			return games;
		}
	}

	/** A double round robin: each team meets every other once at home and once away. */
	private static List<Seed.Team[]> roundRobin(List<Seed.Team> teams) {
		List<Seed.Team[]> first = new ArrayList<Seed.Team[]>();
		List<Seed.Team> ring = new ArrayList<Seed.Team>(teams);
		if (ring.size() % 2 == 1) {
			ring.add(null);
		}
		int n = ring.size();
		for (int r = 0; r < n - 1; r++) {
			for (int i = 0; i < n / 2; i++) {
				Seed.Team a = ring.get(i);
				Seed.Team b = ring.get(n - 1 - i);
				if (a != null && b != null) {
					first.add(r % 2 == 0 ? new Seed.Team[] { a, b } : new Seed.Team[] { b, a });
				}
			}
			ring.add(1, ring.remove(n - 1));
		}
		List<Seed.Team[]> all = new ArrayList<Seed.Team[]>(first);
		for (Seed.Team[] pair : first) {
			all.add(new Seed.Team[] { pair[1], pair[0] });
		}
		return all;
	}

	static Game game(State state, String id) {
		for (Game game : games(state)) {
			if (String.valueOf(game.id).equals(id.trim())) {
				return game;
			}
		}
		return null;
	}

	static int appSclass(Seed.League league) {
		Integer id = APP_SCLASS.get(league.name);
		return id == null ? league.id : id;
	}

	static Seed.League league(State state, String appSclassId) {
		for (Seed.League league : state.data.leagues) {
			if (String.valueOf(appSclass(league)).equals(appSclassId.trim())) {
				return league;
			}
		}
		return null;
	}

	private static List<Game> leagueGames(State state, Seed.League league) {
		List<Game> list = new ArrayList<Game>();
		for (Game game : games(state)) {
			if (game.league == league) {
				list.add(game);
			}
		}
		return list;
	}

	/** A team's finished games before the given time, newest first. */
	private static List<Game> pastGames(State state, Seed.Team team, long before) {
		List<Game> list = new ArrayList<Game>();
		long now = state.now();
		for (Game game : games(state)) {
			if ((game.home == team || game.guest == team) && game.finished(now) && game.time < before) {
				list.add(game);
			}
		}
		list.sort((a, b) -> Long.compare(b.time, a.time));
		return list;
	}

	// ---- live scores and follows ---------------------------------------------------------------

	/**
	 * SportteryMatchPoint.action {gameName ("" football, Sporttrey306 basketball), [type=day, day=yyyyMMdd]}:
	 * model = {list: [BifenzhiboMatchModel {ScheduleId, LeagueName, HomeTeamName, GuestTeamName, IssueShort,
	 * Attention, statusData}]}: the games of that day, or without a day the seeded matches.
	 */
	static Reply matchPoint(Request request) {
		boolean basketball = request.param("gameName").contains("306");
		String day = "day".equals(request.param("type")) ? request.param("day").trim() : "";
		Set<Long> follows = follows(request);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Game game : games(request.state)) {
			if (game.basketball != basketball) {
				continue;
			}
			if (day.isEmpty() ? game.match == null : !day.equals(DAY.format(Instant.ofEpochMilli(game.time)))) {
				continue;
			}
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("ScheduleId", game.id);
			row.put("LeagueName", game.league.name);
			row.put("HomeTeamName", game.home.name);
			row.put("GuestTeamName", game.guest.name);
			row.put("IssueShort", game.match != null ? game.match.number : "");
			row.put("Attention", follows != null && follows.contains(game.id));
			row.put("statusData", statusOf(request.state, game));
			list.add(row);
		}
		return Reply.ok(map("list", list));
	}

	/** One game's live status in the shape of BifenzhiboMatchStatusModel. */
	static Map<String, Object> statusOf(State state, Game game) {
		long now = state.now();
		int[] score = game.score(now);
		Map<String, Object> status = new LinkedHashMap<String, Object>();
		status.put("scheduleId", game.id);
		status.put("status", game.status(now));
		status.put("matchTime", "/Date(" + game.time + ")/");
		String time = "";
		if (game.basketball && game.started(now) && !game.finished(now)) {
			int clock = game.clock(now);
			int left = ((clock / 1000) <= 4 ? 720 : 300) - clock % 1000;
			time = String.format("%02d:%02d", left / 60, left % 60);
		}
		status.put("time", time);
		status.put("homeName", game.home.name);
		status.put("guestName", game.guest.name);
		status.put("homename", game.home.name);
		status.put("guestname", game.guest.name);
		status.put("homeorder", String.valueOf(position(state, game.home)));
		status.put("guestorder", String.valueOf(position(state, game.guest)));
		status.put("homeScore", score[0]);
		status.put("guestScore", score[1]);
		status.put("homeHalfScore", score[2]);
		status.put("guestHalfScore", score[3]);
		status.put("homered", score[4]);
		status.put("guestred", score[5]);
		status.put("homeyeellow", score[6]);
		status.put("guestyellow", score[7]);
		return status;
	}

	/** ScheduleListLanQiu.action {scheduleIds = "1,2,…"}: model = {list: [BifenzhiboMatchStatusModel]}. */
	static Reply scheduleList(Request request) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String id : request.param("scheduleIds").split(",")) {
			Game game = id.trim().isEmpty() ? null : game(request.state, id);
			if (game != null) {
				list.add(statusOf(request.state, game));
			}
		}
		return Reply.ok(map("list", list));
	}

	private static Set<Long> follows(Request request) {
		Account account = request.account();
		if (account == null) {
			return null;
		}
		synchronized (FOLLOWS) {
			Map<String, Set<Long>> byAccount = FOLLOWS.get(request.state);
			if (byAccount == null) {
				byAccount = new HashMap<String, Set<Long>>();
				FOLLOWS.put(request.state, byAccount);
			}
			Set<Long> set = byAccount.get(account.id);
			if (set == null) {
				set = Collections.synchronizedSet(new HashSet<Long>());
				byAccount.put(account.id, set);
			}
			return set;
		}
	}

	/** MemberAttention.action {scheduleId, gameName}: model = {ishave} (false when not signed in). */
	static Reply memberAttention(Request request) {
		Set<Long> follows = follows(request);
		Game game = game(request.state, request.param("scheduleId"));
		return Reply.ok(map("ishave", follows != null && game != null && follows.contains(game.id)));
	}

	/**
	 * AddSportteryMatchAttention.action {scheduleId, gameName} (signed in): follows the match, or stops
	 * following it; model = {list: [the match's status]}.
	 */
	static Reply toggleAttention(Request request) {
		Set<Long> follows = follows(request);
		if (follows == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "你还没有登录 ，请先登录");
		}
		Game game = game(request.state, request.param("scheduleId"));
		if (game == null) {
			return Reply.fail(Reply.FAILED, "没有这场比赛");
		}
		if (!follows.remove(game.id)) {
			follows.add(game.id);
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		list.add(statusOf(request.state, game));
		return Reply.ok(map("list", list));
	}

	/** Whether the account of the request follows the game (for tests). */
	static boolean follows(State state, String accountId, long gameId) {
		Map<String, Set<Long>> byAccount = FOLLOWS.get(state);
		Set<Long> set = byAccount == null ? null : byAccount.get(accountId);
		return set != null && set.contains(gameId);
	}

	// ---- analysis ------------------------------------------------------------------------------

	/**
	 * SprotteryTakingonData.action / LanQiuSprotteryTakingonData.action {scheduleId}: model =
	 * JcBetBriefingDataModel: the two teams, league, time, status, score, the head-to-head and recent
	 * records of both teams, their coming games, result counts, average odds, positions, vote shares
	 * and remarks.
	 */
	static Reply briefing(Request request) {
		Game game = game(request.state, request.param("scheduleId"));
		if (game == null) {
			return Reply.fail(Reply.FAILED, "没有这场比赛");
		}
		State state = request.state;
		long now = state.now();
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("SclassId", appSclass(game.league));
		model.put("sclassid", appSclass(game.league));
		model.put("SclassName", game.league.name);
		model.put("HomeTeamId", game.home.id);
		model.put("GuestTeamId", game.guest.id);
		model.put("HomeTeamName", game.home.name);
		model.put("GuestTeamName", game.guest.name);
		model.put("hmp", "");
		model.put("gmp", "");
		model.put("MatchTime", FULL_TIME.format(Instant.ofEpochMilli(game.time)));
		model.put("status", game.briefStatus(now));
		int[] score = game.score(now);
		// Basketball writes the guest first, as its header and play-by-play do.
		int first = game.basketball ? 1 : 0;
		model.put("score", game.started(now) ? score[first] + "VS" + score[1 - first] : "VS");
		List<Map<String, Object>> confrontation = records(state, headToHead(state, game, false, 0), 0);
		List<Game> homePast = pastGames(state, game.home, game.time);
		List<Game> guestPast = pastGames(state, game.guest, game.time);
		model.put("Confrontation", confrontation);
		model.put("History", map("HomeTeam", records(state, limit(homePast, 10), 0), "GuestTeam", records(state, limit(guestPast, 10), 0)));
		model.put("Futrue", map("HomeTeam", records(state, coming(state, game.home, game), 0), "GuestTeam",
				records(state, coming(state, game.guest, game), 0)));
		int[] h2h = tally(headToHead(state, game, false, 0), game.home);
		model.put("MatchCount", h2h[0] + h2h[1] + h2h[2]);
		model.put("ConfrointationResultCount", resultCount(h2h));
		int[] homeForm = tally(limit(homePast, 10), game.home);
		int[] guestForm = tally(limit(guestPast, 10), game.guest);
		model.put("HomeTeamResultCount", resultCount(homeForm));
		model.put("GuestTeamResultCount", resultCount(guestForm));
		model.put("Standard", odds(game.odds[0], game.basketball ? 0 : game.odds[1], game.odds[game.odds.length - 1], ""));
		model.put("Letgoal", odds(game.handicapOdds[0], 0, game.handicapOdds[game.handicapOdds.length - 1], number(game.handicap)));
		if (game.basketball) {
			model.put("TotalScore", odds(game.totalOdds[0], 0, game.totalOdds[1], number(game.totalLine)));
			int[] homePlace = NBA_PLACE.get(game.home.name);
			int[] guestPlace = NBA_PLACE.get(game.guest.name);
			model.put("HomeTeamLocationName", homePlace == null ? "" : homePlace[0] == 1 ? "东部" : "西部");
			model.put("GuestTeamLocationName", guestPlace == null ? "" : guestPlace[0] == 1 ? "东部" : "西部");
		}
		String homeOrder = String.valueOf(position(state, game.home));
		String guestOrder = String.valueOf(position(state, game.guest));
		model.put("Rank", map("Home_order", homeOrder, "Guest_order", guestOrder, "HomeTeamOrder", homeOrder, "GuestTeamOrder", guestOrder));
		// Basketball reads two-way shares, guest first as its lists do: 胜负, 让分, 大小分 (大 first).
		model.put("Vote", game.basketball ? new String[] { shares(new double[] { game.odds[1], game.odds[0] }),
				shares(new double[] { game.handicapOdds[1], game.handicapOdds[0] }), shares(game.totalOdds) }
				: new String[] { shares(game.odds), shares(game.handicapOdds) });
		List<String> remarks = new ArrayList<String>();
		remarks.add(game.league.name + "第" + game.round + "轮：" + game.home.name + "排名第" + homeOrder + "，" + game.guest.name + "排名第" + guestOrder);
		remarks.add(game.home.name + "近" + Math.min(10, homePast.size()) + "场" + form(homeForm, game.basketball));
		remarks.add(game.guest.name + "近" + Math.min(10, guestPast.size()) + "场" + form(guestForm, game.basketball));
		if (h2h[0] + h2h[1] + h2h[2] > 0) {
			remarks.add("两队近" + (h2h[0] + h2h[1] + h2h[2]) + "次交锋，" + game.home.name + form(h2h, game.basketball));
		}
		model.put("remarkList", remarks.toArray(new String[0]));
		return Reply.ok(model);
	}

	private static String form(int[] tally, boolean basketball) {
		return basketball ? tally[0] + "胜" + tally[2] + "负" : tally[0] + "胜" + tally[1] + "平" + tally[2] + "负";
	}

	private static Map<String, Object> resultCount(int[] tally) {
		return map("win", tally[0], "standoff", tally[1], "lose", tally[2]);
	}

	private static Map<String, Object> odds(double win, double standoff, double lose, String goal) {
		return map("Win", win, "Standoff", standoff, "Lose", lose, "Goal", goal);
	}

	/** Vote shares "win,draw,lose" (two-way: "first,second") in whole percent, from the odds' implied chances. */
	private static String shares(double[] odds) {
		double sum = 0;
		for (double o : odds) {
			sum += 1 / o;
		}
		StringBuilder text = new StringBuilder();
		int[] pick = odds.length == 2 ? new int[] { 0, 1 } : new int[] { 0, 1, 2 };
		for (int i = 0; i < pick.length; i++) {
			int share = pick[i] < 0 ? 0 : (int) Math.round(100 / odds[pick[i]] / sum);
			text.append(i > 0 ? "," : "").append(share);
		}
		return text.toString();
	}

	/** win/draw/lose of the team over the games. */
	private static int[] tally(List<Game> games, Seed.Team team) {
		int[] tally = new int[3];
		for (Game game : games) {
			int[] score = game.score(Long.MAX_VALUE);
			int own = game.home == team ? score[0] : score[1];
			int other = game.home == team ? score[1] : score[0];
			tally[own > other ? 0 : own == other ? 1 : 2]++;
		}
		return tally;
	}

	private static List<Game> limit(List<Game> games, int count) {
		return games.size() <= count ? games : new ArrayList<Game>(games.subList(0, count));
	}

	/** The finished games of the two teams against each other before this one, newest first. */
	private static List<Game> headToHead(State state, Game game, boolean sameSides, int count) {
		List<Game> list = new ArrayList<Game>();
		for (Game past : pastGames(state, game.home, game.time)) {
			boolean same = past.home == game.home && past.guest == game.guest;
			boolean reversed = past.home == game.guest && past.guest == game.home;
			if (same || (reversed && !sameSides)) {
				list.add(past);
			}
		}
		return count > 0 ? limit(list, count) : list;
	}

	/** The team's coming games after this one (or any not finished), soonest first. */
	private static List<Game> coming(State state, Seed.Team team, Game except) {
		List<Game> list = new ArrayList<Game>();
		long now = state.now();
		for (Game game : games(state)) {
			if (game != except && (game.home == team || game.guest == team) && !game.finished(now) && game.time >= except.time) {
				list.add(game);
			}
		}
		list.sort((a, b) -> Long.compare(a.time, b.time));
		return list;
	}

	/** The games as JcBetBriefingDataModel.Record, with the handicap quote of the company (0 = the match's own). */
	private static List<Map<String, Object>> records(State state, List<Game> games, int company) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		long now = state.now();
		for (Game game : games) {
			int[] score = game.score(now);
			double[] quote = quote(game, KIND_HANDICAP, Math.max(0, companyIndex(company)), true);
			Map<String, Object> record = new LinkedHashMap<String, Object>();
			record.put("HomeTeamId", game.home.id);
			record.put("GuestTeamId", game.guest.id);
			record.put("HomeTeam", game.home.name);
			record.put("GuestTeam", game.guest.name);
			record.put("HomeScore", score[0]);
			record.put("GuestScore", score[1]);
			record.put("HomeHalfScore", score[2]);
			record.put("GuestHalfScore", score[3]);
			record.put("Goal", quote[1]);
			record.put("HomeWin", quote[0]);
			record.put("GuestWin", quote[2]);
			record.put("SclassName", game.league.name);
			record.put("Time", FULL_TIME.format(Instant.ofEpochMilli(game.time)));
			list.add(record);
		}
		return list;
	}

	private static int count(Request request) {
		int count = request.intParam("count", 10);
		return count > 0 ? count : 10;
	}

	/**
	 * ZuQiuConfirntation.action {scheduleId, [sclass], type (1 = only with the same home side), count,
	 * [companyId]}: model = {list: [Record]}, the head-to-head games, newest first.
	 */
	static Reply confrontation(Request request) {
		Game game = game(request.state, request.param("scheduleId"));
		if (game == null) {
			return Reply.ok(map("list", new ArrayList<Object>()));
		}
		List<Game> games = headToHead(request.state, game, request.intParam("type", 0) == 1, count(request));
		return Reply.ok(map("list", records(request.state, games, request.intParam("companyId", 0))));
	}

	/**
	 * ZuQiuHistory.action {teamId, [sclass], type (1 home games, 2 away games), count, [companyId]}: model =
	 * {list: [Record]}, the team's finished games, newest first ([sclass]: only in that league).
	 */
	static Reply history(Request request) {
		int teamId = request.intParam("teamId", -1);
		Seed.Team team = null;
		for (Seed.Team t : request.state.data.teams) {
			if (t.id == teamId) {
				team = t;
			}
		}
		List<Game> list = new ArrayList<Game>();
		if (team != null) {
			int type = request.intParam("type", 0);
			String sclass = request.param("sclass");
			for (Game game : pastGames(request.state, team, Long.MAX_VALUE)) {
				if ((type == 1 && game.home != team) || (type == 2 && game.guest != team)) {
					continue;
				}
				if (!sclass.isEmpty() && !sclass.equals(String.valueOf(appSclass(game.league)))) {
					continue;
				}
				list.add(game);
			}
		}
		return Reply.ok(map("list", records(request.state, limit(list, count(request)), request.intParam("companyId", 0))));
	}

	/**
	 * SportteryDetail.action {scheduleId, gameName = "Sporttrey320,Sporttrey301"}: model = {list: [{gamename,
	 * concede, odds[]}]}: the sale odds of each named play (320 win/draw/lose, 301 the same with the handicap).
	 */
	static Reply sportteryDetail(Request request) {
		Game game = game(request.state, request.param("scheduleId"));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (game != null) {
			for (String code : request.param("gameName").split(",")) {
				code = code.trim();
				boolean handicap = code.equals("Sporttrey301") || code.equals("Sporttrey307");
				double[] odds = handicap ? game.handicapOdds : game.odds;
				String[] text = new String[odds.length];
				for (int i = 0; i < odds.length; i++) {
					text[i] = String.format("%.2f", odds[i]);
				}
				list.add(map("gamename", code, "concede", handicap ? number(game.handicap) : "0", "odds", text));
			}
		}
		return Reply.ok(map("list", list));
	}

	// ---- odds ------------------------------------------------------------------------------------

	private static int companyIndex(int companyId) {
		for (int i = 0; i < COMPANY_IDS.length; i++) {
			if (COMPANY_IDS[i] == companyId) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * A company's quote of one kind: {first/home odds, middle (draw odds, or the line), last/guest odds},
	 * current or opening. Handicap quotes are Asian style (odds without the stake), the others decimal;
	 * their line is the home side's as the app reads it, positive when the home side gives (the 竞彩
	 * handicap, negative when the home side gives, turned round).
	 */
	static double[] quote(Game game, int kind, int company, boolean opening) {
		Random random = new Random(game.id * 31 + kind * 7 + company);
		double shift = (random.nextDouble() - 0.5) * 0.12;
		double margin = 1 + (company - 1) * 0.02;
		double[] q;
		if (kind == KIND_STANDARD) {
			double[] o = game.odds;
			q = game.basketball ? new double[] { o[0] * margin, 0, o[1] * margin } : new double[] { o[0] * margin, o[1] * margin, o[2] * margin };
		} else if (kind == KIND_HANDICAP) {
			if (game.basketball) {
				q = new double[] { game.handicapOdds[0] * margin, -game.handicap, game.handicapOdds[1] * margin };
			} else {
				double up = 0.80 + random.nextDouble() * 0.25;
				q = new double[] { up, -game.handicap, 1.85 - up };
			}
		} else {
			double[] o = game.totalOdds == null ? new double[] { 1.85, 1.85 } : game.totalOdds;
			q = new double[] { o[0] * margin, game.totalLine, o[1] * margin };
		}
		if (opening) {
			q[0] = q[0] * (1 + shift);
			q[2] = q[2] * (1 - shift);
			if (kind == KIND_STANDARD && !game.basketball) {
				q[1] = q[1] * (1 + shift / 3);
			} else if (kind != KIND_STANDARD && company == 2) {
				q[1] = q[1] + (game.basketball ? (kind == KIND_TOTAL ? 2 : 1) : 0.25) * Math.signum(shift);
			}
		}
		return new double[] { round2(q[0]), kind == KIND_STANDARD ? round2(q[1]) : q[1], round2(q[2]) };
	}

	/**
	 * Standard.action / LanQiuStandard.action {scheduleId}: model = {List: [StandardInfo]}: row 0 the
	 * average of the companies (CompanyId 0), then one row per company; Win/Standoff/Lose now and
	 * FirstWin/FirstStandoff/FirstLose at opening.
	 */
	static Reply standard(Request request) {
		Game game = game(request.state, request.param("scheduleId"));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (game != null) {
			double[] sum = new double[3];
			double[] firstSum = new double[3];
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (int c = 0; c < COMPANY_IDS.length; c++) {
				double[] now = quote(game, KIND_STANDARD, c, false);
				double[] first = quote(game, KIND_STANDARD, c, true);
				for (int i = 0; i < 3; i++) {
					sum[i] += now[i];
					firstSum[i] += first[i];
				}
				rows.add(standardRow(request.state, game, c, now, first));
			}
			double n = COMPANY_IDS.length;
			Map<String, Object> average = standardRow(request.state, game, -1, new double[] { round2(sum[0] / n), round2(sum[1] / n), round2(sum[2] / n) },
					new double[] { round2(firstSum[0] / n), round2(firstSum[1] / n), round2(firstSum[2] / n) });
			list.add(average);
			list.addAll(rows);
		}
		return Reply.ok(map("List", list));
	}

	private static Map<String, Object> standardRow(State state, Game game, int company, double[] now, double[] first) {
		int flag = company < 0 ? 0 : KIND_STANDARD * 10 + company + 1;
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("OddsId", company < 0 ? 0 : game.id * 100 + flag);
		row.put("CompanyId", company < 0 ? 0 : COMPANY_IDS[company]);
		row.put("Name", company < 0 ? "平均值" : COMPANY_NAMES[company]);
		row.put("Country", company < 0 ? "" : COMPANY_COUNTRIES[company]);
		row.put("Win", now[0]);
		row.put("Standoff", now[1]);
		row.put("Lose", now[2]);
		row.put("FirstWin", first[0]);
		row.put("FirstStandoff", first[1]);
		row.put("FirstLose", first[2]);
		row.put("CreateTime", FULL_TIME.format(Instant.ofEpochMilli(openedAt(game))));
		row.put("ModifyTime", FULL_TIME.format(Instant.ofEpochMilli(Math.min(state.now(), game.time))));
		row.put("Flag", flag);
		return row;
	}

	/**
	 * Letgoal.action / LanQiuLetgoal.action (handicap) / LanQiuTotalScore.action (total points)
	 * {scheduleId}: model = {List: [LetgoalInfo {OddsId, CompanyId, Name, Country, Flag, Goal, UpOdds,
	 * DownOdds, FirstGoal, FirstUpOdds, FirstDownOdds}]}, one row per company.
	 */
	static Reply letgoal(Request request, int kind) {
		Game game = game(request.state, request.param("scheduleId"));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (game != null && (kind != KIND_TOTAL || game.basketball)) {
			for (int c = 0; c < COMPANY_IDS.length; c++) {
				double[] now = quote(game, kind, c, false);
				double[] first = quote(game, kind, c, true);
				int flag = kind * 10 + c + 1;
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("OddsId", game.id * 100 + flag);
				row.put("CompanyId", COMPANY_IDS[c]);
				row.put("Name", COMPANY_NAMES[c]);
				row.put("Country", COMPANY_COUNTRIES[c]);
				row.put("Flag", flag);
				row.put("Goal", now[1]);
				row.put("UpOdds", now[0]);
				row.put("DownOdds", now[2]);
				row.put("FirstGoal", first[1]);
				row.put("FirstUpOdds", first[0]);
				row.put("FirstDownOdds", first[2]);
				list.add(row);
			}
		}
		return Reply.ok(map("List", list));
	}

	/** Odds open three days before the game. */
	private static long openedAt(Game game) {
		return game.time - 3 * DAY_MS;
	}

	/**
	 * ZuQiuOddsChange.action / LanQiuOddsChange.action {scheduleId, companyId, flag}: model = [OddsChangeModel
	 * {time "/Date(ms)/", homeOdds, goal, guestOdds}], football newest first, basketball oldest first (the
	 * app turns that list round): the quote of the flag's kind and company (an unknown flag:
	 * win/draw/lose of companyId) every eight hours from opening to now (or to the game's start).
	 */
	static Reply oddsChange(Request request) {
		Game game = game(request.state, request.param("scheduleId"));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (game != null) {
			int flag = request.intParam("flag", 0);
			int kind = flag / 10;
			int company = flag % 10 - 1;
			if (kind < KIND_STANDARD || kind > KIND_TOTAL || company < 0 || company >= COMPANY_IDS.length) {
				kind = KIND_STANDARD;
				company = Math.max(0, companyIndex(request.intParam("companyId", COMPANY_IDS[0])));
			}
			double[] first = quote(game, kind, company, true);
			double[] last = quote(game, kind, company, false);
			long open = openedAt(game);
			long end = Math.max(open, Math.min(request.state.now(), game.time));
			int steps = (int) ((end - open) / (8 * HOUR));
			for (int i = 0; i <= steps; i++) {
				double f = steps == 0 ? 0 : (double) i / steps;
				double goal = kind == KIND_STANDARD ? round2(first[1] + (last[1] - first[1]) * f) : (f < 0.5 ? first[1] : last[1]);
				list.add(game.basketball ? list.size() : 0, map("time", "/Date(" + (open + i * 8 * HOUR) + ")/", "homeOdds",
						round2(first[0] + (last[0] - first[0]) * f), "goal", goal, "guestOdds", round2(first[2] + (last[2] - first[2]) * f)));
			}
		}
		return Reply.ok(list);
	}

	/** The games "with the same odds": finished games of the same sport whose opening quote is near this one's. */
	private static List<Game> sameOddsGames(State state, Game game, int kind, int company) {
		double[] own = quote(game, kind, company, true);
		List<Game> list = new ArrayList<Game>();
		long now = state.now();
		for (Game other : games(state)) {
			if (other == game || other.basketball != game.basketball || !other.finished(now)) {
				continue;
			}
			double[] q = quote(other, kind, company, true);
			boolean same;
			if (kind == KIND_STANDARD) {
				same = Math.abs(q[0] - own[0]) <= 0.6 && Math.abs(q[2] - own[2]) <= 0.6;
			} else {
				double near = game.basketball ? (kind == KIND_TOTAL ? 15 : 6) : 0.5;
				same = Math.abs(q[1] - own[1]) <= near;
			}
			if (same) {
				list.add(other);
			}
		}
		list.sort((a, b) -> Long.compare(b.time, a.time));
		return list;
	}

	/**
	 * ZuQiuSameHistroyOdds.action / LanQiuSameHistroyOdds.action {oddsId, flag, pn, ps}: model =
	 * {TotalCount, Win, Standoff, Lose, OddsInfos: [OddStandard]}: the finished games whose opening quote
	 * (kind and company of the flag) is near the game's (oddsId / 100). The counts are the results with
	 * that quote: win/draw/lose, the handicap won/pushed/lost, or over/under the line.
	 */
	static Reply sameOdds(Request request) {
		long oddsId;
		try {
			oddsId = Long.parseLong(request.param("oddsId").trim());
		} catch (NumberFormatException e) {
			oddsId = 0;
		}
		Game game = game(request.state, String.valueOf(oddsId / 100));
		int flag = request.intParam("flag", (int) (oddsId % 100));
		int kind = flag / 10;
		int company = flag % 10 - 1;
		if (kind < KIND_STANDARD || kind > KIND_TOTAL || company < 0 || company >= COMPANY_IDS.length) {
			kind = (int) (oddsId % 100) / 10;
			company = (int) (oddsId % 10) - 1;
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		List<Map<String, Object>> infos = new ArrayList<Map<String, Object>>();
		int[] counts = new int[3];
		int total = 0;
		if (game != null && kind >= KIND_STANDARD && kind <= KIND_TOTAL && company >= 0 && company < COMPANY_IDS.length) {
			List<Game> same = sameOddsGames(request.state, game, kind, company);
			total = same.size();
			for (Game other : same) {
				int[] score = other.score(Long.MAX_VALUE);
				double[] first = quote(other, kind, company, true);
				double[] now = quote(other, kind, company, false);
				counts[outcome(kind, score, first[1])]++;
				Map<String, Object> info = new LinkedHashMap<String, Object>();
				info.put("SclassName", other.league.name);
				info.put("HomeTeam", other.home.name);
				info.put("GuestTeam", other.guest.name);
				info.put("MatchTime", "/Date(" + other.time + ")/");
				info.put("HomeScore", score[0]);
				info.put("GuestScore", score[1]);
				info.put("FirstHomeWin", first[0]);
				info.put("FirstScore", first[1]);
				info.put("FirstGuestWin", first[2]);
				info.put("HomeWin", now[0]);
				info.put("Score", now[1]);
				info.put("GuestWin", now[2]);
				infos.add(info);
			}
		}
		model.put("TotalCount", total);
		model.put("Win", counts[0]);
		model.put("Standoff", counts[1]);
		model.put("Lose", counts[2]);
		model.put("OddsInfos", page(infos, request));
		return Reply.ok(model);
	}

	/** 0 win (handicap won, over), 1 draw (push), 2 lose (handicap lost, under). */
	private static int outcome(int kind, int[] score, double line) {
		double diff;
		if (kind == KIND_STANDARD) {
			diff = score[0] - score[1];
		} else if (kind == KIND_HANDICAP) {
			diff = score[0] - line - score[1];
		} else {
			diff = score[0] + score[1] - line;
		}
		return diff > 0 ? 0 : diff == 0 ? 1 : 2;
	}

	private static List<Map<String, Object>> page(List<Map<String, Object>> list, Request request) {
		int size = Math.max(1, request.intParam("ps", 200));
		int from = (Math.max(1, request.intParam("pn", 1)) - 1) * size;
		return from >= list.size() ? new ArrayList<Map<String, Object>>() : new ArrayList<Map<String, Object>>(list.subList(from, Math.min(list.size(), from + size)));
	}

	/**
	 * SprotterySameOdds.action {scheduleId}: model = SameHistroyOddsJcModel {homewin, standoff, lose (the
	 * match's opening win/draw/lose of the first company), count, wincount, standoffcount, losecount, list:
	 * [{league, time, home, guest, win, standOff, lose, result, remark}]}.
	 */
	static Reply sameOddsJc(Request request) {
		Game game = game(request.state, request.param("scheduleId"));
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		int[] counts = new int[3];
		if (game != null) {
			double[] own = quote(game, KIND_STANDARD, 0, true);
			model.put("homewin", own[0]);
			model.put("standoff", own[1]);
			model.put("lose", own[2]);
			for (Game other : sameOddsGames(request.state, game, KIND_STANDARD, 0)) {
				int[] score = other.score(Long.MAX_VALUE);
				double[] first = quote(other, KIND_STANDARD, 0, true);
				int result = outcome(KIND_STANDARD, score, 0);
				counts[result]++;
				list.add(map("league", other.league.name, "time", "/Date(" + other.time + ")/", "home", other.home.name,
						"guest", other.guest.name, "win", first[0], "standOff", first[1], "lose", first[2], "result",
						score[0] + ":" + score[1], "remark", result == 0 ? "胜" : result == 1 ? "平" : "负"));
			}
		}
		model.put("count", list.size());
		model.put("wincount", counts[0]);
		model.put("standoffcount", counts[1]);
		model.put("losecount", counts[2]);
		model.put("list", list);
		return Reply.ok(model);
	}

	// ---- events ----------------------------------------------------------------------------------

	/** ScheduleDetail.action {scheduleId}: model = {list: [{Time (minute), isHomeTeam, PlayName, Kind}]}, the events so far. */
	static Reply events(Request request) {
		Game game = game(request.state, request.param("scheduleId"));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (game != null && !game.basketball) {
			for (Event event : game.eventsBy(request.state.now())) {
				list.add(map("Time", String.valueOf(event.minute), "isHomeTeam", event.home, "PlayName", event.player, "Kind", event.kind));
			}
		}
		return Reply.ok(map("list", list));
	}

	/**
	 * LanQiuTechnic.action {scheduleId}: model = BifenzhiboJlDetailModel: points per quarter and overtime,
	 * both teams' statistics and every player's line, as far as the game has gone.
	 */
	static Reply technic(Request request) {
		Game game = game(request.state, request.param("scheduleId"));
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		List<Map<String, Object>> players = new ArrayList<Map<String, Object>>();
		if (game == null || !game.basketball) {
			model.put("playerList", players);
			return Reply.ok(model);
		}
		long now = request.state.now();
		String[] names = { "One", "Two", "Three", "Four", "AddTime1", "AddTime2", "AddTime3", "AddTime4", "AddTime5" };
		int[] home = game.periodPoints(now, true);
		int[] guest = game.periodPoints(now, false);
		for (int i = 0; i < names.length; i++) {
			model.put("Home" + names[i], home[i]);
			model.put("Guest" + names[i], guest[i]);
		}
		double played = game.finished(now) ? 1 : game.started(now) ? Math.min(1, (double) (now - game.time) / game.length()) : 0;
		int[] points = new int[10];
		int[] hits = new int[10];
		int[][] team = new int[2][8];
		for (Basket basket : game.basketsBy(now)) {
			int p = (basket.home ? 0 : 5) + basket.player;
			points[p] += basket.points;
			int[] t = team[basket.home ? 0 : 1];
			if (basket.points == 1) {
				t[2]++;
			} else {
				hits[p]++;
				t[0]++;
				if (basket.points == 3) {
					t[1]++;
				}
			}
		}
		for (int p = 0; p < 10; p++) {
			int[] stats = game.playerStats[p];
			int[] t = team[p < 5 ? 0 : 1];
			t[3] += (int) Math.round(stats[0] * played);
			t[4] += (int) Math.round(stats[2] * played);
			t[5] += (int) Math.round(stats[3] * played);
			t[6] += (int) Math.round(stats[4] * played);
			t[7] += (int) Math.round(stats[5] * played);
			Map<String, Object> line = new LinkedHashMap<String, Object>();
			line.put("TeamID", p < 5 ? game.home.id : game.guest.id);
			line.put("Name", game.basketballPlayer(p));
			line.put("type", 0);
			line.put("Score", points[p]);
			line.put("PlayTime", (int) Math.round((36 - (p % 5) * 3) * played));
			line.put("Shoot", hits[p] * 2 + (int) Math.round(3 * played));
			line.put("Shoot_Hit", hits[p]);
			line.put("HelpAttack", (int) Math.round(stats[0] * played));
			line.put("Attack", (int) Math.round(stats[1] * played / 3));
			line.put("Defend", (int) Math.round(stats[1] * played) - (int) Math.round(stats[1] * played / 3));
			players.add(line);
		}
		model.put("homeTeamTechnic", technic(team[0]));
		model.put("guestTeamTechnic", technic(team[1]));
		model.put("playerList", players);
		return Reply.ok(model);
	}

	private static Map<String, Object> technic(int[] t) {
		return map("Shoot_Hit", t[0], "ThreeMin_Hit", t[1], "PunishBall_Hit", t[2], "HelpAttack", t[3], "Rob", t[4], "Cover", t[5], "Foul", t[6],
				"TotalMis", t[7]);
	}

	/**
	 * LanQiuScheduleDetail.action {scheduleId, index}: model = {list: [LanQiuScheduleDetail {index, state
	 * (period), time (clock left), homescore, guestscore (after the play), type (1 home, 2 guest), detail}]}: the
	 * scoring plays after index that have happened, oldest first.
	 */
	static Reply playByPlay(Request request) {
		Game game = game(request.state, request.param("scheduleId"));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (game != null && game.basketball) {
			int after = request.intParam("index", 0);
			int homeScore = 0;
			int guestScore = 0;
			int index = 0;
			for (Basket basket : game.basketsBy(request.state.now())) {
				index++;
				if (basket.home) {
					homeScore += basket.points;
				} else {
					guestScore += basket.points;
				}
				if (index <= after) {
					continue;
				}
				int left = (basket.period <= 4 ? 720 : 300) - basket.second;
				String shot = basket.points == 3 ? "三分球命中" : basket.points == 2 ? "两分球命中" : "罚球命中";
				list.add(map("index", index, "state", basket.period, "time", String.format("%02d:%02d", left / 60, left % 60), "homescore", homeScore,
						"guestscore", guestScore, "type", basket.home ? 1 : 2, "detail", game.basketballPlayer((basket.home ? 0 : 5) + basket.player) + shot));
			}
		}
		return Reply.ok(map("list", list));
	}

	// ---- leagues ---------------------------------------------------------------------------------

	/** A team's place in its league table (1 = top); a league with no finished game ranks by name order. */
	static int position(State state, Seed.Team team) {
		List<int[]> table = table(state, team.league, 0);
		for (int i = 0; i < table.size(); i++) {
			if (table.get(i)[0] == team.id) {
				return i + 1;
			}
		}
		return 0;
	}

	/**
	 * The league table: per team {id, played, won, drawn, lost, for, against, points}, sorted by points,
	 * goal difference, goals; type 1 counts only home games, 2 only away games.
	 */
	static List<int[]> table(State state, Seed.League league, int type) {
		Map<Integer, int[]> rows = new LinkedHashMap<Integer, int[]>();
		for (Seed.Team team : state.data.teams) {
			if (team.league == league) {
				rows.put(team.id, new int[] { team.id, 0, 0, 0, 0, 0, 0, 0 });
			}
		}
		long now = state.now();
		for (Game game : leagueGames(state, league)) {
			if (!game.finished(now)) {
				continue;
			}
			int[] score = game.score(now);
			for (int side = 0; side < 2; side++) {
				if ((type == 1 && side == 1) || (type == 2 && side == 0)) {
					continue;
				}
				int[] row = rows.get(side == 0 ? game.home.id : game.guest.id);
				int own = score[side];
				int other = score[1 - side];
				row[1]++;
				row[own > other ? 2 : own == other ? 3 : 4]++;
				row[5] += own;
				row[6] += other;
				row[7] += own > other ? (game.basketball ? 1 : 3) : own == other ? 1 : 0;
			}
		}
		List<int[]> table = new ArrayList<int[]>(rows.values());
		table.sort((a, b) -> a[7] != b[7] ? b[7] - a[7] : (b[5] - b[6]) != (a[5] - a[6]) ? (b[5] - b[6]) - (a[5] - a[6]) : b[5] - a[5]);
		return table;
	}

	private static Seed.Team team(State state, int id) {
		for (Seed.Team team : state.data.teams) {
			if (team.id == id) {
				return team;
			}
		}
		return null;
	}

	/** The league of the request: its sclassId, or the league of its scheduleId. */
	private static Seed.League requestLeague(Request request) {
		if (!request.param("sclassId").isEmpty()) {
			return league(request.state, request.param("sclassId"));
		}
		Game game = game(request.state, request.param("scheduleId"));
		return game == null ? null : game.league;
	}

	/**
	 * SclassTeamRakingTable.action {scheduleId or sclassId, type 0 all / 1 home / 2 away}: model = {list:
	 * [TeamRakinglModel {teamid, season, name, raking, matchPoint (points), matchCount, win, standOff, lose,
	 * addGoal, loseGoal, levelcolor}], competitionsystem}.
	 */
	static Reply rankingTable(Request request) {
		Seed.League league = requestLeague(request);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		if (league != null && league.sport == Seed.FOOTBALL) {
			List<int[]> table = table(request.state, league, request.intParam("type", 0));
			String season = String.valueOf(LocalDate.ofInstant(Instant.ofEpochMilli(request.state.now()), Games.ZONE).getYear());
			for (int i = 0; i < table.size(); i++) {
				int[] row = table.get(i);
				Map<String, Object> team = new LinkedHashMap<String, Object>();
				team.put("teamid", row[0]);
				team.put("season", season);
				team.put("name", team(request.state, row[0]).name);
				team.put("raking", i + 1);
				team.put("matchPoint", row[7]);
				team.put("matchCount", row[1]);
				team.put("win", row[2]);
				team.put("standOff", row[3]);
				team.put("lose", row[4]);
				team.put("addGoal", row[5]);
				team.put("loseGoal", row[6]);
				team.put("levelcolor", i == 0 ? "#d24c0a,冠军" : i == table.size() - 1 && table.size() > 2 ? "#0a6dd2,降级" : "");
				list.add(team);
			}
			model.put("competitionsystem", league.name + "共" + table.size() + "支球队参赛，采用主客场双循环赛制，胜一场得3分，平一场得1分，负一场得0分，积分相同时依次比较净胜球和进球数。");
		}
		model.put("list", list);
		return Reply.ok(model);
	}

	/**
	 * SclassScheduleList.action {sclassId}: model = {list: [SclassScheduleItemModel {round, scheduleid,
	 * grouping, grouping2, matchtime "yyyy-MM-dd HH:mm", score ("2VS1", "VS" before kick-off), halfscore,
	 * homename, guestname, hmp, gmp}], currentround (the round of the first game not finished, or the last round once all are)}.
	 */
	static Reply leagueSchedule(Request request) {
		Seed.League league = requestLeague(request);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		String current = "";
		if (league != null) {
			long now = request.state.now();
			for (Game game : leagueGames(request.state, league)) {
				int[] score = game.score(now);
				boolean started = game.started(now);
				Map<String, Object> item = new LinkedHashMap<String, Object>();
				item.put("round", String.valueOf(game.round));
				item.put("scheduleid", game.id);
				item.put("grouping", "");
				item.put("grouping2", "");
				item.put("matchtime", SHORT_TIME.format(Instant.ofEpochMilli(game.time)));
				item.put("score", started ? score[0] + "VS" + score[1] : "VS");
				item.put("halfscore", started && (game.minute(now) > 45 || game.minute(now) == -1) ? score[2] + "VS" + score[3] : "VS");
				item.put("homename", game.home.name);
				item.put("guestname", game.guest.name);
				item.put("hmp", "");
				item.put("gmp", "");
				list.add(item);
				if (current.isEmpty() && !game.finished(now)) {
					current = String.valueOf(game.round);
				}
			}
			if (current.isEmpty() && !list.isEmpty()) {
				current = (String) list.get(list.size() - 1).get("round");
			}
		}
		return Reply.ok(map("list", list, "currentround", current));
	}

	/** The football players' goals in the league: name → {goals, penalties, team id}. */
	private static Map<String, int[]> scorers(State state, Seed.League league) {
		Map<String, int[]> goals = new LinkedHashMap<String, int[]>();
		long now = state.now();
		for (Game game : leagueGames(state, league)) {
			for (Event event : game.eventsBy(now)) {
				if (event.goal()) {
					int[] row = goals.get(event.player);
					if (row == null) {
						row = new int[] { 0, 0, event.home ? game.home.id : game.guest.id };
						goals.put(event.player, row);
					}
					row[0]++;
					if (event.kind == 7) {
						row[1]++;
					}
				}
			}
		}
		return goals;
	}

	/** Archer.action {sclassId}: model = {list: [{raking, playname, teamname, totalscore, penalty}]}, the league's scorers. */
	static Reply archers(Request request) {
		Seed.League league = requestLeague(request);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (league != null && league.sport == Seed.FOOTBALL) {
			List<Map.Entry<String, int[]>> rows = new ArrayList<Map.Entry<String, int[]>>(scorers(request.state, league).entrySet());
			rows.sort((a, b) -> a.getValue()[0] != b.getValue()[0] ? b.getValue()[0] - a.getValue()[0] : a.getValue()[1] - b.getValue()[1]);
			for (int i = 0; i < rows.size(); i++) {
				int[] row = rows.get(i).getValue();
				list.add(map("raking", i + 1, "playname", rows.get(i).getKey(), "teamname", team(request.state, row[2]).name, "totalscore", row[0],
						"penalty", row[1]));
			}
		}
		return Reply.ok(map("list", list));
	}

	/**
	 * LanQiuTeamOrderList.action {sclassId [, scheduleId]}: model = {list: [LanQiuTeamOrderMldel]}: the
	 * basketball table with home and away records, points, win rates (percent) and current streaks.
	 */
	static Reply teamOrder(Request request) {
		Seed.League league = requestLeague(request);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (league != null && league.sport == Seed.BASKETBALL) {
			long now = request.state.now();
			for (Seed.Team team : request.state.data.teams) {
				if (team.league != league) {
					continue;
				}
				int[] r = new int[8];
				List<Boolean> all = new ArrayList<Boolean>();
				List<Boolean> homeResults = new ArrayList<Boolean>();
				List<Boolean> guestResults = new ArrayList<Boolean>();
				List<Game> past = pastGames(request.state, team, Long.MAX_VALUE);
				Collections.reverse(past);
				for (Game game : past) {
					int[] score = game.score(now);
					boolean home = game.home == team;
					boolean won = home ? score[0] > score[1] : score[1] > score[0];
					int base = home ? 0 : 4;
					r[base + (won ? 0 : 1)]++;
					r[base + 2] += home ? score[0] : score[1];
					r[base + 3] += home ? score[1] : score[0];
					all.add(won);
					(home ? homeResults : guestResults).add(won);
				}
				int[] place = NBA_PLACE.containsKey(team.name) ? NBA_PLACE.get(team.name) : new int[] { 1, 1 };
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("location", place[0]);
				row.put("matchaddrid", place[1]);
				row.put("teamname", team.name);
				row.put("homewin", r[0]);
				row.put("homeloss", r[1]);
				row.put("homescore", r[2]);
				row.put("homelossscore", r[3]);
				row.put("guestwin", r[4]);
				row.put("guestloss", r[5]);
				row.put("guestscore", r[6]);
				row.put("guestlossscore", r[7]);
				row.put("winscale", rate(r[0] + r[4], r[1] + r[5]));
				row.put("homewinscale", rate(r[0], r[1]));
				row.put("guestwinscale", rate(r[4], r[5]));
				putStreak(row, "", all);
				putStreak(row, "home", homeResults);
				putStreak(row, "guest", guestResults);
				list.add(row);
			}
		}
		return Reply.ok(map("list", list));
	}

	private static float rate(int won, int lost) {
		return won + lost == 0 ? 0 : Math.round(1000f * won / (won + lost)) / 10f;
	}

	private static void putStreak(Map<String, Object> row, String prefix, List<Boolean> results) {
		int streak = 0;
		boolean won = true;
		if (!results.isEmpty()) {
			won = results.get(results.size() - 1);
			for (int i = results.size() - 1; i >= 0 && results.get(i) == won; i--) {
				streak++;
			}
		}
		row.put(prefix + "state", streak);
		row.put(prefix + "stateiswin", won);
	}

	/**
	 * LanQiuTakingon.action {sclassId, date "yyyy-M-d"}: model = {list: [LanQiuTakingonModel {id, state,
	 * hometeam, guestteam, homescore, guestscore, homepic, guestpic, matchtime "/Date(ms)/"}]}, the league's
	 * games of that day.
	 */
	static Reply takingon(Request request) {
		Seed.League league = requestLeague(request);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		LocalDate day = null;
		try {
			String[] parts = request.param("date").trim().split("-");
			day = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		} catch (RuntimeException e) {
			day = null;
		}
		if (league != null && day != null) {
			long now = request.state.now();
			for (Game game : leagueGames(request.state, league)) {
				if (!day.equals(Instant.ofEpochMilli(game.time).atZone(Games.ZONE).toLocalDate())) {
					continue;
				}
				int[] score = game.score(now);
				list.add(map("id", game.id, "state", game.briefStatus(now), "hometeam", game.home.name, "guestteam", game.guest.name, "homescore",
						score[0], "guestscore", score[1], "homepic", "", "guestpic", "", "matchtime", "/Date(" + game.time + ")/"));
			}
		}
		return Reply.ok(map("list", list));
	}

	/**
	 * LanQiuPlayerRaking.action {sclassId, type (0 得分, 1 助攻, 2 篮板, 3 抢断, 4 盖帽; -1 the top five of
	 * each)}: model = {list: [BasketballPlayerModel {type, name, teamname, value (per game), imt}]}.
	 */
	static Reply playerRanking(Request request) {
		Seed.League league = requestLeague(request);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (league != null && league.sport == Seed.BASKETBALL) {
			Map<String, double[]> totals = new LinkedHashMap<String, double[]>();
			Map<String, String> teams = new HashMap<String, String>();
			long now = request.state.now();
			for (Game game : leagueGames(request.state, league)) {
				if (!game.finished(now)) {
					continue;
				}
				int[] points = new int[10];
				for (Basket basket : game.baskets) {
					points[(basket.home ? 0 : 5) + basket.player] += basket.points;
				}
				for (int p = 0; p < 10; p++) {
					String name = game.basketballPlayer(p);
					double[] t = totals.get(name);
					if (t == null) {
						t = new double[6];
						totals.put(name, t);
						teams.put(name, (p < 5 ? game.home : game.guest).name);
					}
					int[] s = game.playerStats[p];
					t[0] += points[p];
					t[1] += s[0];
					t[2] += s[1];
					t[3] += s[2];
					t[4] += s[3];
					t[5]++;
				}
			}
			int type = request.intParam("type", -1);
			for (int t = 0; t < RANKING_TYPES.length; t++) {
				if (type != -1 && type != t) {
					continue;
				}
				final int stat = t;
				List<Map.Entry<String, double[]>> rows = new ArrayList<Map.Entry<String, double[]>>(totals.entrySet());
				rows.sort((a, b) -> Double.compare(b.getValue()[stat] / b.getValue()[5], a.getValue()[stat] / a.getValue()[5]));
				for (Map.Entry<String, double[]> row : limitEntries(rows, type == -1 ? 5 : 20)) {
					list.add(map("type", t, "name", row.getKey(), "teamname", teams.get(row.getKey()), "value",
							String.format("%.1f", row.getValue()[stat] / row.getValue()[5]), "imt", ""));
				}
			}
		}
		return Reply.ok(map("list", list));
	}

	private static <T> List<T> limitEntries(List<T> list, int count) {
		return list.size() <= count ? list : list.subList(0, count);
	}

	// ---- helpers ---------------------------------------------------------------------------------

	private static int poisson(Random random, double mean) {
		double limit = Math.exp(-mean);
		double product = random.nextDouble();
		int count = 0;
		while (product > limit && count < 7) {
			product *= random.nextDouble();
			count++;
		}
		return count;
	}

	private static int pick(Random random, int[] weights) {
		int sum = 0;
		for (int w : weights) {
			sum += w;
		}
		int r = random.nextInt(sum);
		for (int i = 0; i < weights.length; i++) {
			r -= weights[i];
			if (r < 0) {
				return i;
			}
		}
		return weights.length - 1;
	}

	private static double round2(double value) {
		return Math.round(value * 100) / 100.0;
	}

	/** A handicap or line as the app shows it: "-1", "0.5", "221.5". */
	private static String number(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}
}
