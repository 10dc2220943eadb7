package com.brarevio.lottery.stub;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The number lotteries of the lottery server stand-in (see LotteryServer): each game's issue timetable
 * and how it is drawn. Issues follow the clock (Beijing time): the high-frequency games sell
 * issuesPerDay issues of periodMinutes each, ending at the game's endTime (as the app's GameModel
 * gives it; an hour before 6 means the next day); the daily games close at 20:00 on their draw days
 * and draw at 21:15 (those the app's draw list says draw at 20:30 then). Issue numbers have the forms
 * the app's IssueUtils parses.
 */
public final class Games {
	public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
	private static final LocalTime DAILY_CLOSE = LocalTime.of(20, 0);
	private static final LocalTime DAILY_DRAW = LocalTime.of(21, 15);
	private static final Set<String> DRAWN_AT_2030 = Set.of("3d", "PaiLieSan", "PaiLieWu", "ChaoJiDaLeTou", "QiXingCai");
	private static final Set<DayOfWeek> EVERY_DAY = EnumSet.allOf(DayOfWeek.class);

	/** One number lottery. */
	public static final class Game {
		public final String code;
		public final String name;
		public final boolean highFrequency;
		/** High-frequency games: closing time of the last issue, period and issues per day. */
		final LocalTime endTime;
		final int periodMinutes;
		final int issuesPerDay;
		/** Daily games: the days with a draw. */
		final Set<DayOfWeek> drawDays;
		/** Issue number: date part pattern and digits of the sequence number. */
		final DateTimeFormatter issueDate;
		final int seqDigits;
		/** How a draw is made: parts joined by '#', each "ball:count:max:s|u", "rest:count", "digit:count", "dice:count" or "poker:count". */
		final String drawSpec;

		Game(String code, String name, String endTime, int periodMinutes, int issuesPerDay, Set<DayOfWeek> drawDays,
				String issueDate, int seqDigits, String drawSpec) {
			this.code = code;
			this.name = name;
			this.highFrequency = endTime != null;
			this.endTime = endTime == null ? null : LocalTime.parse(endTime.length() == 4 ? "0" + endTime : endTime);
			this.periodMinutes = periodMinutes;
			this.issuesPerDay = issuesPerDay;
			this.drawDays = drawDays;
			this.issueDate = DateTimeFormatter.ofPattern(issueDate);
			this.seqDigits = seqDigits;
			this.drawSpec = drawSpec;
		}
	}

	/** One issue of a game: its number, when its sale opens and closes, and when it is drawn (epoch ms). */
	public static final class Issue {
		public final Game game;
		public final LocalDate day;
		public final int seq;
		public final String issue;
		public final long start;
		public final long end;
		public final long drawTime;

		Issue(Game game, LocalDate day, int seq, long start, long end, long drawTime) {
			this.game = game;
			this.day = day;
			this.seq = seq;
			this.issue = day.format(game.issueDate) + String.format("%0" + game.seqDigits + "d", seq);
			this.start = start;
			this.end = end;
			this.drawTime = drawTime;
		}
	}

	private final Map<String, Game> games = new LinkedHashMap<String, Game>();

	public Games() {
		Set<DayOfWeek> tueThuSun = EnumSet.of(DayOfWeek.TUESDAY, DayOfWeek.THURSDAY, DayOfWeek.SUNDAY);
		Set<DayOfWeek> monWedSat = EnumSet.of(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.SATURDAY);
		Set<DayOfWeek> monWedFri = EnumSet.of(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY);
		Set<DayOfWeek> tueFriSun = EnumSet.of(DayOfWeek.TUESDAY, DayOfWeek.FRIDAY, DayOfWeek.SUNDAY);
		daily("ssq", "双色球", tueThuSun, "yyyy", "ball:6:33:s#ball:1:16:s");
		daily("3d", "福彩3D", EVERY_DAY, "yyyy", "digit:3");
		daily("PaiLieSan", "排列三", EVERY_DAY, "yy", "digit:3");
		daily("PaiLieWu", "排列五", EVERY_DAY, "yy", "digit:5");
		daily("ChaoJiDaLeTou", "超级大乐透", monWedSat, "yy", "ball:5:35:s#ball:2:12:s");
		daily("307", "七乐彩", monWedFri, "yyyy", "ball:7:30:s#rest:1");
		daily("QiXingCai", "七星彩", tueFriSun, "yy", "digit:7");
		daily("225", "22选5", EVERY_DAY, "yyyy", "ball:5:22:s");
		daily("ShiErXuanEr", "12选2", EVERY_DAY, "yyyy", "ball:2:12:s");
		frequent("bozhong31", "广东11选5", "23:00", 84, "yyyyMMdd", 2, "ball:5:11:u");
		frequent("106", "江西11选5", "22:00", 78, "yyyyMMdd", 2, "ball:5:11:u");
		frequent("107", "山东11选5", "21:55", 78, "yyMMdd", 2, "ball:5:11:u");
		frequent("sh115", "上海11选5", "23:50", 90, "yyyyMMdd", 2, "ball:5:11:u");
		frequent("xj115", "彩运11选5", "2:00", 78, "yyyyMMdd", 2, "ball:5:11:u");
		frequent("006", "江西时时彩", "23:00", 84, "yyMMdd'0'", 2, "digit:5");
		frequent("018", "重庆时时彩", "2:00", 120, "yyyyMMdd", 3, "digit:5");
		frequent("024", "安徽快3", "22:00", 80, "yyyyMMdd", 2, "dice:3");
		frequent("023", "吉林快3", "21:30", 79, "yyMMdd'0'", 2, "dice:3");
		frequent("k3", "江苏快3", "22:10", 82, "yyMMdd'0'", 2, "dice:3");
		frequent("022", "湖北快3", "22:00", 78, "yyyyMMdd'0'", 2, "dice:3");
		frequent("klsf", "广东快乐十分", "23:00", 84, "yyyyMMdd", 2, "ball:8:20:u");
		frequent("cqklsf", "重庆快乐十分", "2:00", 97, "yyMMdd'0'", 2, "ball:8:20:u");
		frequent("poker3", "快乐扑克3", "22:00", 79, "yyMMdd", 2, "poker:3");
	}

	private void daily(String code, String name, Set<DayOfWeek> days, String issueDate, String drawSpec) {
		games.put(code, new Game(code, name, null, 0, 0, days, issueDate, 3, drawSpec));
	}

	private void frequent(String code, String name, String endTime, int perDay, String issueDate, int seqDigits, String drawSpec) {
		games.put(code, new Game(code, name, endTime, 10, perDay, null, issueDate, seqDigits, drawSpec));
	}

	/** The number lottery with that code, or null (sports and other games are not here). */
	public Game game(String code) {
		return code == null ? null : games.get(code);
	}

	public List<Game> all() {
		return new ArrayList<Game>(games.values());
	}

	/** The issue on sale at that time: the first one whose sale has not closed. */
	public Issue current(Game game, long now) {
		LocalDate today = Instant.ofEpochMilli(now).atZone(ZONE).toLocalDate();
		if (!game.highFrequency) {
			LocalDate day = today;
			while (!game.drawDays.contains(day.getDayOfWeek()) || now >= at(day, DAILY_CLOSE)) {
				day = day.plusDays(1);
			}
			return dailyIssue(game, day);
		}
		for (LocalDate day = today.minusDays(1); ; day = day.plusDays(1)) {
			long windowEnd = windowStart(game, day) + (long) game.issuesPerDay * game.periodMinutes * 60000L;
			if (now < windowEnd) {
				long start = windowStart(game, day);
				int seq = now < start ? 1 : (int) ((now - start) / (game.periodMinutes * 60000L)) + 1;
				return frequentIssue(game, day, seq);
			}
		}
	}

	/** The issue before this one. */
	public Issue previous(Issue issue) {
		Game game = issue.game;
		if (!game.highFrequency) {
			LocalDate day = issue.day.minusDays(1);
			while (!game.drawDays.contains(day.getDayOfWeek())) {
				day = day.minusDays(1);
			}
			return dailyIssue(game, day);
		}
		return issue.seq > 1 ? frequentIssue(game, issue.day, issue.seq - 1)
				: frequentIssue(game, issue.day.minusDays(1), game.issuesPerDay);
	}

	/** The issue after this one. */
	public Issue next(Issue issue) {
		Game game = issue.game;
		if (!game.highFrequency) {
			return current(game, issue.end);
		}
		return issue.seq < game.issuesPerDay ? frequentIssue(game, issue.day, issue.seq + 1)
				: frequentIssue(game, issue.day.plusDays(1), 1);
	}

	/** The latest issues already drawn at that time, newest first. */
	public List<Issue> drawn(Game game, long now, int count) {
		List<Issue> list = new ArrayList<Issue>();
		for (Issue issue = previous(current(game, now)); list.size() < count; issue = previous(issue)) {
			if (issue.drawTime <= now) {
				list.add(issue);
			}
		}
		return list;
	}

	/** Draws the winning numbers of an issue with the given random source, in the form the app shows ("01,05,12#07"). */
	public static String draw(Game game, Random random) {
		StringBuilder code = new StringBuilder();
		List<Integer> taken = new ArrayList<Integer>();
		int lastMax = 0;
		for (String part : game.drawSpec.split("#")) {
			String[] f = part.split(":");
			int count = Integer.parseInt(f[1]);
			List<String> values = new ArrayList<String>();
			if ("ball".equals(f[0])) {
				lastMax = Integer.parseInt(f[2]);
				taken = pick(random, count, lastMax, Collections.<Integer>emptyList());
				List<Integer> order = new ArrayList<Integer>(taken);
				if ("s".equals(f[3])) {
					Collections.sort(order);
				}
				for (int n : order) {
					values.add(String.format("%02d", n));
				}
			} else if ("rest".equals(f[0])) {
				for (int n : pick(random, count, lastMax, taken)) {
					values.add(String.format("%02d", n));
				}
			} else if ("digit".equals(f[0])) {
				for (int i = 0; i < count; i++) {
					values.add(String.valueOf(random.nextInt(10)));
				}
			} else if ("dice".equals(f[0])) {
				int[] dice = new int[count];
				for (int i = 0; i < count; i++) {
					dice[i] = random.nextInt(6) + 1;
				}
				Arrays.sort(dice);
				for (int d : dice) {
					values.add(String.valueOf(d));
				}
			} else if ("poker".equals(f[0])) {
				for (int card : pick(random, count, 52, Collections.<Integer>emptyList())) {
					values.add((card - 1) / 13 + 1 + String.format("%02d", (card - 1) % 13 + 1));
				}
			}
			if (code.length() > 0) {
				code.append('#');
			}
			code.append(String.join(",", values));
		}
		return code.toString();
	}

	/** count distinct numbers from 1..max, none of them in excluded, in drawing order. */
	private static List<Integer> pick(Random random, int count, int max, List<Integer> excluded) {
		List<Integer> pool = new ArrayList<Integer>();
		for (int n = 1; n <= max; n++) {
			if (!excluded.contains(n)) {
				pool.add(n);
			}
		}
		Collections.shuffle(pool, random);
		return new ArrayList<Integer>(pool.subList(0, count));
	}

	private Issue dailyIssue(Game game, LocalDate day) {
		int seq = 0;
		for (LocalDate d = day.withDayOfYear(1); !d.isAfter(day); d = d.plusDays(1)) {
			if (game.drawDays.contains(d.getDayOfWeek())) {
				seq++;
			}
		}
		LocalDate before = day.minusDays(1);
		while (!game.drawDays.contains(before.getDayOfWeek())) {
			before = before.minusDays(1);
		}
		return new Issue(game, day, seq, at(before, DAILY_CLOSE), at(day, DAILY_CLOSE),
				at(day, DRAWN_AT_2030.contains(game.code) ? LocalTime.of(20, 30) : DAILY_DRAW));
	}

	private Issue frequentIssue(Game game, LocalDate day, int seq) {
		long period = game.periodMinutes * 60000L;
		long windowStart = windowStart(game, day);
		long end = windowStart + seq * period;
		long start = seq == 1 ? windowStart(game, day.minusDays(1)) + game.issuesPerDay * period : end - period;
		return new Issue(game, day, seq, start, end, end);
	}

	/** When the first issue of that day's window opens. */
	private static long windowStart(Game game, LocalDate day) {
		LocalDate endDay = game.endTime.getHour() < 6 ? day.plusDays(1) : day;
		return at(endDay, game.endTime) - (long) game.issuesPerDay * game.periodMinutes * 60000L;
	}

	private static long at(LocalDate day, LocalTime time) {
		return ZonedDateTime.of(day, time, ZONE).toInstant().toEpochMilli();
	}
}
